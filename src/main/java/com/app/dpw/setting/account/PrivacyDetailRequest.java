package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.bean.PrivacyBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：获取当前隐私设置
 * 
 */
public class PrivacyDetailRequest extends HttpBiz {

	private PrivacyDetailCallback mCallback;
	
	public PrivacyDetailRequest(PrivacyDetailCallback callback){
		mCallback = callback;
	}
	
	public void getClient(){
		JSONObject param = new JSONObject();
		try {
			// Only the session key is sent; the settings come back in the response.
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			super.postJsonRun("Member/Account/detailPrivate", param);
		} catch (JSONException e) {}
	}
	
	public interface PrivacyDetailCallback {
		void onSuccess(PrivacyBean bean);
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		// An empty response fires no callback; otherwise the bean from parseJson is passed on.
		if(!TextUtils.isEmpty(result)){
			PrivacyBean bean = super.parseJson(result, PrivacyBean.class);
			if(mCallback != null){
				mCallback.onSuccess(bean);
			}
		}
	}
	@Override
	public void onError(String error, int error_code, int reqCode) {
		if(mCallback != null){
			mCallback.onError(error, error_code);
		}
	}
}
