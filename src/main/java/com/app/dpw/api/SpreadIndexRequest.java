/*
 * Fetches two promotion links. getClient posts the current token to Member/Spread/index. onSuccess
 * reads the "qrurl" and "spread_url" strings from the response object and passes both to the
 * callback in one call.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadIndexRequest extends HttpBiz {
	
    public interface SpreadCallback{
        void onSuccess(String qrurl, String spread_url);
        void onError(String errorMessage, int errorCode);
    }
	
	private SpreadCallback callback;

	public SpreadIndexRequest(SpreadCallback _callback) {
		this.callback = _callback;
	}

	public void getClient() {
		JSONObject jsonObject = new JSONObject();
        try{
        	jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
	        postJsonRun("Member/Spread/index", jsonObject);
        } catch (JSONException e) {
        	
        }
	}

	@Override
	public void onSuccess(String response, int resultCode) {
		if (null != callback) {
            try {
            	JSONObject obj = new JSONObject(response);
            	// optString returns "" for a missing field, so a body with only qrurl yields that
            	// URL and "" for spread_url.
            	String qrurl = obj.optString("qrurl").toString();
            	String spread_url = obj.optString("spread_url").toString();
                callback.onSuccess(qrurl, spread_url);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
	}

	@Override
	public void onError(String errorMsg, int errorCode, int resultCode) {
		if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
		
	}
}
