package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：删除电子名片
 * 
 */
public class DelMemcardRequest extends HttpBiz {

	private DelMemcardCallback mCallback;
	
	public DelMemcardRequest(DelMemcardCallback callback){
		mCallback = callback;
	}
	
	public void deleteMemcard(int cardId){
		JSONObject param = new JSONObject();
		try {
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// The id goes out as card_id here, while editMemcard sends it as id.
			param.put("card_id", cardId);
			
			super.postJsonRun("Member/Member/delMemcard", param);
		} catch (JSONException e) {}
	}
	
	public interface DelMemcardCallback{
		void onSuccess();
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		// An empty response body fires no callback.
		if(!TextUtils.isEmpty(result) && mCallback != null){
			mCallback.onSuccess();
		}
	}
	@Override
	public void onError(String error, int error_code, int reqCode) {
		if(mCallback != null){
			mCallback.onError(error, error_code);
		}
	}

}
