package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：验证码请求
 * 
 */
public class VcCodeRequest extends HttpBiz {

	private VcCodeCallback mCallback;
	
	public VcCodeRequest(VcCodeCallback callback){
		mCallback = callback;
	}
	
	public void requestVerifyCode(String phone, String changeType){
		JSONObject param = new JSONObject();
		try {
			param.put("key", getMemberKey());
			// The phone argument is sent under the key "vc", not "phone".
			if(!TextUtils.isEmpty(phone)) param.put("vc", phone);
			if(!TextUtils.isEmpty(changeType)) param.put("type", changeType);
			super.postJsonRun("Member/Account/vccode", param);
		} catch (JSONException e) {
			LogUtils.error(VcCodeRequest.class, e.getMessage());
		}
	}
	
	public interface VcCodeCallback{
		void onSuccess();
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		// Success fires even for an empty response body.
		if(mCallback != null){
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
