package com.app.dpw.setting.account;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：修改会员隐私设置
 * 
 */
public class MemPrivacyRequest extends HttpBiz {

	private MemPrivacyCallback mCallback;
	
	public MemPrivacyRequest(MemPrivacyCallback callback){
		mCallback = callback;
	}
	
	public void updateMemPrivacy(String nearby, String meminfoStranger, String receiveMsgFromStranger, 
			String isFriendPhone, String chatWithTrueName){
		JSONObject param = new JSONObject();
		try {
			param.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// Each setting is put only when non-empty, so a null or empty argument leaves that key
			// out of the request.
			if(!TextUtils.isEmpty(nearby)) param.put("nearby", nearby);
			if(!TextUtils.isEmpty(meminfoStranger)) param.put("meminfo_to_stranger", meminfoStranger);
			if(!TextUtils.isEmpty(receiveMsgFromStranger)) param.put("receive_msg_from_stranger", receiveMsgFromStranger);
			if(!TextUtils.isEmpty(isFriendPhone)) param.put("is_friend_phone", isFriendPhone);
			if(!TextUtils.isEmpty(chatWithTrueName)) param.put("chat_with_true_name", chatWithTrueName);
			super.postJsonRun("Member/Account/memPrivate", param);
		} catch (JSONException e) {}
	}
	public interface MemPrivacyCallback {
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
