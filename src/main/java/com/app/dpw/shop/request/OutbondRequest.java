/*
 * Posts a request to take out a store's bond, authorised by the payment password, and reports
 * plain success or failure to Callback.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class OutbondRequest extends HttpBiz{

	private Callback callback;

	public OutbondRequest(Callback callback) {
		this.callback = callback;
	}

	public void requestOutbond(String store_id , String pay_password) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			jo.put("store_id", store_id);
			// The password goes into the JSON body exactly as passed in.
			jo.put("pay_password", pay_password);
			postJsonRun("Store/MyStoreBond/outbond", jo);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int code) {
		// Any non-null response triggers onSuccess; the body is not parsed.
		if(callback != null && response != null){
			callback.onSuccess();
		}
	}

	@Override
	public void onError(String message, int status, int errorCode) {
		if(callback != null){
			callback.onError(message,status);
		}
	}

	public interface Callback{
		public void onSuccess();
		public void onError(String message,int errorCode);
	};


}
