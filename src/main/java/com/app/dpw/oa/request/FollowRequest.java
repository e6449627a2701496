/*
 * requestFollow builds the body from the session token, the company id and follow_ids, adding each
 * only when it is non-empty, and posts it via postJsonOa. The inherited hooks then call back the
 * FollowListener from the constructor, passing nothing from the response on success.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits follow_ids as a single string. Success is reported through onFollowed with no payload.
 */
public class FollowRequest extends HttpBiz {

	private FollowListener listener;

	public FollowRequest(FollowListener listener) {
		this.listener = listener;
	}

	public void requestFollow(String follow_ids) {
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
				// Unlike FollowMembersRequest, this request sends the ids under the key
				// follow_ids.
				param.put("follow_ids", follow_ids);
			}
			// Any JSONException during the puts skips this post silently.
			postJsonOa("1046", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			listener.onFollowed();
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// The error number is not forwarded, only the message and tag.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface FollowListener {

		public void onFollowed();

		public void onError(String error, int tag);

	}

}
