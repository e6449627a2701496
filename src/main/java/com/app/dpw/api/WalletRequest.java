/*
 * Fetches the member's wallet summary. getClient posts the current token to the member_wallet
 * index endpoint through postJson. onSuccess maps the whole response onto a Cash object for the
 * callback, and errors are forwarded as message and code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Cash;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRequest extends HttpBiz {
	
    public interface WalletCallback{
        void onSuccess(Cash cash);
        void onError(String errorMessage, int errorCode);
    }
	
	private WalletCallback callback;

	public WalletRequest(WalletCallback _callback) {
		this.callback = _callback;
	}

	public void getClient() {
		JSONObject jsonObject = new JSONObject();
        try{
        	jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
	        String url;
	        url="index.php?act=member_wallet&op=index";
	        postJson(url, jsonObject);
        } catch (JSONException e) {
        	
        }
	}

	@Override
	public void onSuccess(String response, int resultCode) {
		if (null != callback) {
            // The full response body becomes the Cash object; no wrapper field is read.
            Cash cash = parseJson(response, Cash.class);
            callback.onSuccess(cash);
        }
	}

	@Override
	public void onError(String errorMsg, int errorCode, int resultCode) {
		if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
		
	}
}
