/*
 * Saves a set of member ids. requestFollowMembers posts the session token, the company id and the
 * non-empty follow_ids, and the inherited hooks report to the FollowMembersListener given at
 * construction.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowMembersRequest extends HttpBiz {

	private FollowMembersListener listener;

	public FollowMembersRequest(FollowMembersListener listener) {
		this.listener = listener;
	}

	public void requestFollowMembers(String follow_ids) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(follow_ids)) {
				// The argument is sent under the key member_ids, not follow_ids, as one string in
				// whatever format the caller built.
				param.put("member_ids", follow_ids);
			}
			postJsonOa("1047", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// Success passes no data, and the response content is ignored.
			listener.onFollowsSaved();
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// errorNo is dropped; the listener gets the message and tag.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface FollowMembersListener {

		public void onFollowsSaved();

		public void onError(String error, int tag);

	}

}
