/*
 * Lists a group's members. loadGroupUsers posts the token and group_id to
 * Communication/Group/groupUserList, and onSuccess parses the reply into CommunicationUser objects
 * for the GroupUserListCallback, using GroupUserListTypeToken for the list type.
 */
package com.app.dpw.api;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupUserListRequest extends HttpBiz {
	public GroupUserListRequest(GroupUserListCallback callback) {
		this.callback = callback;
	}

	public void loadGroupUsers(String groupID) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("group_id", groupID);
			postJsonRun("Communication/Group/groupUserList", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			// A new token object is built for each reply, and parsing runs only when a callback is
			// set.
			List<CommunicationUser> list = parseJsonList(data,
					new GroupUserListTypeToken(this).getType());
			callback.onGroupUserList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface GroupUserListCallback {
		void onGroupUserList(List<CommunicationUser> list);

		void onError(String error, int status);
	}

	private GroupUserListCallback callback;

}
