/*
 * Fetches one event's details. requestEventDetails posts the session token, the company id and the
 * non-empty id, and onSuccess turns the response into an OAEventsDetailsBean with parseJson before
 * calling onEventsSuccess. Both hooks do nothing when the listener is null.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAEventsDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailsRequest extends HttpBiz {

	private EventDetailsListener listener;

	public EventDetailsRequest(EventDetailsListener listener) {
		this.listener = listener;
	}

	/**
	 * With id null or "", the body carries only key and company_id, and each of those only when
	 * present in the session.
	 */
	public void requestEventDetails(String id) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(id)) {
				param.put("id", id);
			}
			postJsonOa("1112", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// Parsing happens only inside the listener check, so with no listener the response is
			// never parsed.
			OAEventsDetailsBean details = parseJson(content, OAEventsDetailsBean.class);
			listener.onEventsSuccess(details);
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

	public interface EventDetailsListener {

		public void onEventsSuccess(OAEventsDetailsBean details);

		public void onError(String error, int tag);

	}

}
