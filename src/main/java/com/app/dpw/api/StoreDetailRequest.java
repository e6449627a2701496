/*
 * Loads a store's details by posting the token and store_id to the my storeDetail endpoint, then
 * maps the reply onto a PersonInfo for the StoreDetailCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.PersonInfo;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailRequest extends HttpBiz {
	public StoreDetailRequest(StoreDetailCallback callback) {
		this.callback = callback;
	}

	public void loadStoreDetail(String storeId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", storeId);
			postJson("index.php?act=my&op=storeDetail", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			PersonInfo info = parseJson(data, PersonInfo.class);
			// The callback gets the parsed PersonInfo as is, with no null check on the result.
			callback.onPersonInfo(info);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface StoreDetailCallback {
		void onPersonInfo(PersonInfo info);

		void onError(String error, int status);
	}

	private StoreDetailCallback callback;

}
