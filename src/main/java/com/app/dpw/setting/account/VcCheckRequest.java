package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：校验验证码
 * 
 */
public class VcCheckRequest extends HttpBiz {

	private VcCheckCallback mCallback;
	
	public VcCheckRequest(VcCheckCallback callback){
		mCallback = callback;
	}
	
	public void checkVerifyCode(String vc, String changeType){
		JSONObject param = new JSONObject();
		try {
			// The key comes from getMemberKey() in HttpBiz, not from the ConfigPrefs token used by the
			// card and privacy requests.
			param.put("key", getMemberKey());
			if(!TextUtils.isEmpty(vc)) param.put("vc", vc);
			if(!TextUtils.isEmpty(changeType)) param.put("type", changeType);
			super.postJsonRun("Member/Account/vcCheck", param);
		} catch (JSONException e) {
			LogUtils.error(VcCheckRequest.class, e.getMessage());
		}
	}
	
	/**
	 * Same vcCheck endpoint as checkVerifyCode, with phone added when it is non-empty.
	 */
	public void checkVerifyCodeByPhone(String vc, String changeValue, String changeType){
		JSONObject param = new JSONObject();
		try {
			param.put("key", getMemberKey());
			if(!TextUtils.isEmpty(vc)) param.put("vc", vc);
			if(!TextUtils.isEmpty(changeValue)) param.put("phone", changeValue);
			if(!TextUtils.isEmpty(changeType)) param.put("type", changeType);
			super.postJsonRun("Member/Account/vcCheck", param);
		} catch (JSONException e) {
			LogUtils.error(VcCheckRequest.class, e.getMessage());
		}
	}
	
	public interface VcCheckCallback {
		void onSuccess();
		void onError(String error, int error_code);
	}
	@Override
	public void onSuccess(String result, int reqCode) {
		// Unlike the card requests, success fires even for an empty response.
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
