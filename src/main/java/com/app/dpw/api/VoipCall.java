/*
 * Starts a VoIP call to callee by posting the callee and a key supplied by the caller, and success
 * carries no data. Unlike the other requests here, the key is not read from ConfigPrefs or
 * getMemberKey, so the caller must provide a valid one.
 */
package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

public class VoipCall extends HttpBiz {
	private VoipCallCallback listener;

	public VoipCall(VoipCallCallback listener) {
		this.listener = listener;
	}

	public void startCall(String key, String callee) {
		JSONObject json = new JSONObject();
		try {
			json.put("callee", callee);
			json.put("key", key);
			this.postJsonRun("Communication/Voip/index", json);
		} catch (JSONException e) {

		}

	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null)
			listener.onError(error, errorCode);
	}

	@Override
	public void onSuccess(String data, int successCode) {
		if (listener != null)
			listener.onSuccess();
	}

	public static interface VoipCallCallback {
		public void onSuccess();

		public void onError(String error, int errorCode);
	}
}
