/*
 * Checks a store name with the server and hands the reply's integer flag to a
 * StoreNameCheckCallback. checkStoreName posts the token and the name unconditionally. onSuccess
 * parses the body as JSON and reads flag with optInt, which yields 0 when the key is absent.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreNameCheckRequest  extends HttpBiz {

	private StoreNameCheckCallback listener;

	public StoreNameCheckRequest(StoreNameCheckCallback listener) {
		this.listener = listener;
	}

	public void checkStoreName(String name) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			object.put("store_name", name);
			postJsonRun("Store/MyStore/checkStoreName", object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		try {
			JSONObject object = new JSONObject(response);
			listener.onNameChecked(object.optInt("flag"));
		} catch (JSONException e) {
			// Unparseable replies are logged and produce no callback.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface StoreNameCheckCallback {

		void onNameChecked(int flag);

		void onError(String error, int errorCode);
	}
}
