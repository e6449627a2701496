/*
 * Requests the current member's pending friend applications and hands them to the callback as a
 * list of ApplyFriend beans. getClient posts only the member key, and the reply is deserialised
 * with ApplyFriendsTypeToken so the list's element type is known at runtime.
 */
package com.app.dpw.api;

import com.app.dpw.bean.ApplyFriend;
import com.app.library.utils.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyFriendsList extends HttpBiz {
	private ApplyFriendsCallback listener;

	public ApplyFriendsList(ApplyFriendsCallback listener) {
		this.listener = listener;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			// If adding the key fails, the error is only logged and the request is still posted
			// with whatever the object holds.
			json.put("key", this.getMemberKey());
		} catch (JSONException e) {
			LogUtils.error(ApplyFriendsList.class, e.getMessage());
		}
		this.postJsonRun("Communication/Friends/applyFriendsList", json);
	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	@Override
	public void onSuccess(String data, int successCode) {
		// The list is parsed even when no listener is set. The token's getType supplies
		// List<ApplyFriend> to the parser.
		TypeToken<List<ApplyFriend>> token = new ApplyFriendsTypeToken(this);
		List<ApplyFriend> list = parseJsonList(data, token.getType());
		if (listener != null) {
			listener.onSuccess(list);
		}

	}

	public static interface ApplyFriendsCallback {
		public void onSuccess(List<ApplyFriend> data);

		public void onError(String error, int errorCode);
	}
}
