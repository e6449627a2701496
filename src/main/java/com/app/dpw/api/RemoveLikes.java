/*
 * Removes the current member's like from the moment identified by mid, posting it with the member
 * key. Success is signalled with no data.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveLikes extends HttpBiz {
	private RemoveLikesCallback listener;

	public RemoveLikes(RemoveLikesCallback listener) {
		this.listener = listener;
	}

	public void removeLikes(String mid) {
		JSONObject json = new JSONObject();
		try {
			// A null or empty mid is simply omitted. The post at the end runs even if building the
			// JSON failed.
			if (!TextUtils.isEmpty(mid)) {
				json.put("mid", mid);
			}
			json.put("key", this.getMemberKey());
		} catch (JSONException e) {
			LogUtils.error(RemoveLikes.class, e.getMessage());
		}
		this.postJsonRun("Communication/Moments/removeLikes", json);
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
			listener.onSuccess();
		}

	}

	public static interface RemoveLikesCallback {
		public void onSuccess();

		public void onError(String error, int errorCode);
	}

}
