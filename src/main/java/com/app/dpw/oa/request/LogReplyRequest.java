/*
 * Posts a reply to a log. requestLogReply sends the session token, the company id, log_id and
 * content, each only when non-empty, and the inherited hooks report to the LogReplyListener given
 * at construction.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReplyRequest extends HttpBiz {

	private LogReplyListener listener;

	public LogReplyRequest(LogReplyListener listener) {
		this.listener = listener;
	}

	public void requestLogReply(String log_id, String content) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(log_id)) {
				param.put("log_id", log_id);
			}
			if (!TextUtils.isEmpty(content)) {
				param.put("content", content);
			}
			// A JSONException during the puts skips this post.
			postJsonOa("1049", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// The listener's no-argument onSuccess is separate from this class's onSuccess(String,
			// int), and the response content is not passed on.
			listener.onSuccess();
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// Only the message and tag are forwarded; errorNo is dropped.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface LogReplyListener {

		public void onSuccess();

		public void onError(String error, int tag);

	}

}
