package com.app.dpw.setting.account;

import com.app.dpw.api.HttpBiz;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：校验原登录密码
 * 
 */
public class OldLoginVcRequest extends HttpBiz {

	private OldLoginVcCallback mCallback;
	
	public OldLoginVcRequest(OldLoginVcCallback callback){
		mCallback = callback;
	}
	
	public void checkOldPassword(String password){
		JSONObject param = new JSONObject();
		try {
			param.put("key", getMemberKey());
			// The password is put as given. JSONObject.put with null removes the key, so only the
			// session key would be posted.
			param.put("password", password);
			super.postJsonRun("Member/Account/vcOldlogin", param);
		} catch (JSONException e) {
			LogUtils.error(OldLoginVcRequest.class, e.getMessage());
		}
	}
	public interface OldLoginVcCallback{
		void onSuccess();
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		// Success fires for any response body; failures arrive only through onError.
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
