/*
 * Loads one page of comments for an event. requestEventComments posts the session token, the
 * company id and the non-empty event_id, limit and page. onSuccess parses the response into a
 * List<OACommentListBean> using EventCommentsType and hands it to the listener. Errors go to the
 * listener's onError without the error number.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCommentsRequest extends HttpBiz {

	private EventCommentsListener listener;

	public EventCommentsRequest(EventCommentsListener listener) {
		this.listener = listener;
	}

	/**
	 * limit and page are strings sent as given: limit "20" with page "" sends limit but no page
	 * key.
	 */
	public void requestEventComments(String event_id, String limit, String page) {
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
			if (!TextUtils.isEmpty(limit)) {
				param.put("limit", limit);
			}
			if (!TextUtils.isEmpty(page)) {
				param.put("page", page);
			}
			postJsonOa("1114", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// A fresh EventCommentsType supplies the generic list type that parseJsonList needs,
			// and parsing is skipped when no listener is set.
			List<OACommentListBean> eventsList = parseJsonList(content, new EventCommentsType(this).getType());
			listener.onCommentsLoaded(eventsList);
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface EventCommentsListener {

		public void onCommentsLoaded(List<OACommentListBean> list);

		public void onError(String error, int tag);

	}

}
