/*
 * Creates a chat group from a list of users and posts it with the current session token. Each user
 * id is packed into an items array of objects with a single member_id field. The reply is parsed
 * for group_id and group_name, which go to the callback. A reply that cannot be parsed becomes a
 * 500 error on the same callback.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupCreate extends HttpBiz {
	private GroupCreateCallback listener;

	public GroupCreate(GroupCreateCallback listener) {
		this.listener = listener;
	}

	/**
	 * members must be non-null, and an empty list sends an empty items array. Because postJsonRun
	 * sits inside the try, a JSON error here skips the post altogether, unlike the friend
	 * requests.
	 */
	public void createGroup(List<CommunicationUser> members) {
		try {
			JSONObject json = new JSONObject();
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
			JSONArray member_array_json = new JSONArray();
			for (CommunicationUser member : members) {
				JSONObject member_json = new JSONObject();
				member_json.put("member_id", member.getId());
				member_array_json.put(member_json);
			}
			json.put("items", member_array_json);
			postJsonRun("Communication/Group/groupCreate", json);
		} catch (JSONException e) {
			LogUtils.error(GroupCreate.class, e.getMessage());
		}
	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	@Override
	public void onSuccess(String data, int successCode) {
		try {
			JSONObject json = new JSONObject(data);
			if (listener != null) {
				// optString returns an empty string when a key is absent, so a reply without
				// group_id still counts as success with "" values.
				listener.onSuccess(json.optString("group_id"), json.optString("group_name"));
			}
		} catch (JSONException e) {
			LogUtils.error(CheckVerificationCode.class, e.getMessage());
			onError(App.getInstance().getString(R.string.no_content_data), 500, successCode);
		}
	}

	public static interface GroupCreateCallback {
		public void onSuccess(String group_id, String group_name);

		public void onError(String error, int errorCode);

	}
}
