/*
 * Requests the friend list from Communication/Friends/friendList, adding the token and company id
 * only when they are present. The parsed CommunicationUser list goes to a FriendListCallback, with
 * FriendListTypeToken providing the list type for parsing.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendListRequest extends HttpBiz {
	public FriendListRequest(FriendListCallback callback) {
		this.callback = callback;
	}

	public void loadFriends(boolean mustIncludeCompanyId) {
		JSONObject json = new JSONObject();
		try {
			ConfigPrefs pref = ConfigPrefs.getInstance();
			// TextUtils.isEmpty treats null and "" alike, so with no stored token the key field is
			// left out rather than sent empty.
			if (!TextUtils.isEmpty(pref.getCurrentTokenInfo())) {
				json.put("key", pref.getCurrentTokenInfo());
			}
			// Both conditions must hold: loadFriends(false) never sends company_id, and
			// loadFriends(true) sends it only when a company id is stored.
			if (mustIncludeCompanyId
					&& !TextUtils.isEmpty(pref.getCompanyId())) {
				json.put("company_id", pref.getCompanyId());
			}
			postJsonRun("Communication/Friends/friendList", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<CommunicationUser> users = parseJsonList(data,
					new FriendListTypeToken(this).getType());
			callback.onFriendList(users);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface FriendListCallback {
		void onFriendList(List<CommunicationUser> list);

		void onError(String error, int status);
	}

	private FriendListCallback callback;

}
