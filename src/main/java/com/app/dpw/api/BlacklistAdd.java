/*
 * Adds a member to the current user's blacklist by posting that member's id with the member key.
 * The response body and success code are passed straight to the callback.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistAdd extends HttpBiz {
	private BlacklistAddCallback listener;

	public BlacklistAdd(BlacklistAddCallback listener) {
		this.listener = listener;
	}

	public void addMember(String member_id) {
		JSONObject json = new JSONObject();
		try {
			// A JSONException here is only logged and the post still goes out, possibly without
			// the key or member_id.
			json.put("key", this.getMemberKey());
			json.put("member_id", member_id);
		} catch (JSONException e) {
			LogUtils.error(BlacklistAdd.class, e.getMessage());
		}
		this.postJsonRun("Communication/Friends/blacklistAdd", json);
	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	@Override
	public void onSuccess(String data, int successCode) {
		if (listener != null) {
			listener.onSuccess(data, successCode);
		}

	}

	public static interface BlacklistAddCallback {
		public void onSuccess(String data, int successCode);

		public void onError(String error, int errorCode);
	}

}
