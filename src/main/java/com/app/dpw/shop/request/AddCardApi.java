/*
 * Posts a new store card with its name, validity window, discount and store id, adding the current
 * session token to the JSON body. The outcome comes back through the overridden onSuccess and
 * onError. Both hand the raw text and status unchanged to the CardCallback given at construction.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardApi extends HttpBiz{

	public interface CardCallback {
		void onSuccess(String msg, int status);

		void onFailure(String msg, int status);
	}

	/**
	 * Listener for the outcome. When it is null, responses are dropped silently.
	 */
	private CardCallback callback;

	public AddCardApi(CardCallback callback) {
		this.callback = callback;
	}

	public void addCard(String card_name,String starttime,String endtime,String discount,String store_id){
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("card_name", card_name);
			json.put("starttime", starttime);
			json.put("endtime", endtime);
			json.put("discount", discount);
			json.put("store_id", store_id);
			postJsonRun("Store/MyStoreCards/addCard", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			callback.onSuccess(object, status);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}
}
