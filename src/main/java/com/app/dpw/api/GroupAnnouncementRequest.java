/*
 * Pages through a group's announcements. loadGroupAnnouncements posts the token, group id, member
 * id and page number to Communication/Group/groupBroadcastList, and onSuccess parses the reply
 * into GroupAnnouncementBean items for the GroupAnnouncementCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupAnnouncementRequest extends HttpBiz {
	public GroupAnnouncementRequest(GroupAnnouncementCallback callback) {
		this.callback = callback;
	}

	public void loadGroupAnnouncements(String groupID, String userID, int pageNum) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("group_id", groupID);
			json.put("member_id", userID);
			// Sent as the numeric pagenum field. This class keeps no paging state, so the caller
			// must pass the wanted page number on each call.
			json.put("pagenum", pageNum);
			postJsonRun("Communication/Group/groupBroadcastList", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<GroupAnnouncementBean> list = parseJsonList(data,
					new GroupAnnouncementTypeToken(this).getType());
			callback.onAnnouncementList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface GroupAnnouncementCallback {
		void onAnnouncementList(List<GroupAnnouncementBean> list);

		void onError(String error, int status);
	}

	private GroupAnnouncementCallback callback;
}
