package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.bean.BusinessCardBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：获取会员电子名片信息请求
 * 
 */
public class MemcardInfoRequest extends HttpBiz {

	private MemcardInfoCallback mCallback;
	
	public MemcardInfoRequest(MemcardInfoCallback callback){
		mCallback = callback;
	}
	
	public void requestMemcardInfo(String member_id){
		JSONObject param = new JSONObject();
		try {
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// Without member_id, only the session key is posted.
			if(!TextUtils.isEmpty(member_id)) param.put("member_id", member_id);
			
			super.postJsonRun("Member/Member/memcardInfo", param);
		} catch (JSONException e) {}
	}
	
	@Override
	public void onSuccess(String result, int reqCode) {
		// An empty response fires no callback; otherwise the bean from parseJson is passed on
		// without further checks.
		if(!TextUtils.isEmpty(result)){
			BusinessCardBean bean = super.parseJson(result, BusinessCardBean.class);
			if(null != mCallback){
				mCallback.onSuccess(bean);
			}
		}
	}

	@Override
	public void onError(String error, int error_code, int reqCode) {
		if(null != mCallback){
			mCallback.onError(error, error_code);
		}
	}
	public interface MemcardInfoCallback{
		void onSuccess(BusinessCardBean bean);
		void onError(String error, int error_code);
	}
}
