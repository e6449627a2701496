package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：发送验证码
 * 
 */
public class VcApplyRequest extends HttpBiz {

	private VcApplyCallback mCallback;
	
	public VcApplyRequest(VcApplyCallback callback){
		mCallback = callback;
	}
	
	public void applyVerifyCode(String changeType){
		JSONObject param = new JSONObject();
		try {
			param.put("key", getMemberKey());
			if(!TextUtils.isEmpty(changeType)) param.put("type", changeType);
			super.postJsonRun("Member/Account/vcApply", param);
		} catch (JSONException e) {
			LogUtils.error(VcApplyRequest.class, e.getMessage());
		}
	}
	
	/**
	 * Same vcApply endpoint as applyVerifyCode, with phone added when it is non-empty.
	 */
	public void applyVerifyCodeByPhone(String changeValue, String changeType){
		JSONObject param = new JSONObject();
		try {
			param.put("key", getMemberKey());
			if(!TextUtils.isEmpty(changeValue)) param.put("phone", changeValue);
			if(!TextUtils.isEmpty(changeType)) param.put("type", changeType);
			super.postJsonRun("Member/Account/vcApply", param);
		} catch (JSONException e) {
			LogUtils.error(VcApplyRequest.class, e.getMessage());
		}
	}
	
	
	public interface VcApplyCallback {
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
