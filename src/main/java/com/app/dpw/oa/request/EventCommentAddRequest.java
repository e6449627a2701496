/*
 * Builds a JSON body from the session token and company id plus event_id and content, posts it
 * through postJsonOa, and relays the inherited success and error hooks to the
 * EventCommentAddListener.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one comment on an event. onCommentAdded is the success callback here and carries no payload.
 */
public class EventCommentAddRequest extends HttpBiz {

	private EventCommentAddListener listener;

	public EventCommentAddRequest(EventCommentAddListener listener) {
		this.listener = listener;
	}

	/**
	 * Either argument may be null or empty, and its key is then left out of the body, so an empty
	 * content is not sent as a blank comment.
	 */
	public void requestAddEventComment(String event_id, String content) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(event_id)) {
				param.put("event_id", event_id);
			}
			if (!TextUtils.isEmpty(content)) {
				param.put("content", content);
			}
			postJsonOa("1115", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			listener.onCommentAdded();
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// Only the message and tag reach the listener; errorNo is dropped here.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface EventCommentAddListener {

		public void onCommentAdded();

		public void onError(String error, int tag);

	}

}
