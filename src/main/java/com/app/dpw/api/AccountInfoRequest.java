/*
 * Fetches the signed-in member's account details. getClient posts the current token as "key" to
 * the member_account index endpoint. The base-class success and error hooks then pass the outcome
 * to the callback given at construction, with the response body mapped onto a UserInfo.
 */
package com.app.dpw.api;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoRequest extends HttpBiz{
	
    public interface AccountInfoCallback{
        void onSuccess(UserInfo info);

        void onError(String errorMessage, int errorCode);
    }
	
	/**
	 * May be null. Each hook checks it first, so with no callback the result is simply not
	 * delivered.
	 */
	private AccountInfoCallback callback;

	public AccountInfoRequest(AccountInfoCallback _callback) {
		this.callback = _callback;
	}
	
	public void getClient() {
		JSONObject jsonObject = new JSONObject();
        try{
        	jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
	        String url;
	        url="index.php?act=member_account&op=index";
	        postJson(url, jsonObject);
        } catch (JSONException e) {
        	
        }
	}

	@Override
	public void onSuccess(String response, int resultCode) {
		if (null != callback) {
            // The whole response body is mapped onto UserInfo; no wrapper field is read first.
            UserInfo user = parseJson(response, UserInfo.class);
            callback.onSuccess(user);
        }
	}

	@Override
	public void onError(String errorMsg, int errorCode, int resultCode) {
		if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
		
	}

}
