/*
 * Loads the current member's groups. getClient posts the token to Communication/Group/groupList,
 * and onSuccess hands the parsed List<Group>, typed through GroupListTypeToken, to the
 * GroupListCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Group;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupListRequest extends HttpBiz {
	public GroupListRequest(GroupListCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJsonRun("Communication/Group/groupList", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<Group> list = parseJsonList(data,
					new GroupListTypeToken(this).getType());
			callback.onGroupList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			// Only status reaches the callback; the statusCode argument is dropped here.
			callback.onError(error, status);
		}
	}

	public interface GroupListCallback {
		void onGroupList(List<Group> list);

		void onError(String error, int status);
	}

	private GroupListCallback callback;

}
