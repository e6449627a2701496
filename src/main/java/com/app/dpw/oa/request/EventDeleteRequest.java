/*
 * requestDeleteEvent posts the session token, the company id and the non-empty id through
 * postJsonOa. The inherited hooks then notify the EventDeleteListener held from construction.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes an event by id. Success carries no data and is reported through onDeleted.
 */
public class EventDeleteRequest extends HttpBiz {

	private EventDeleteListener listener;

	public EventDeleteRequest(EventDeleteListener listener) {
		this.listener = listener;
	}

	/**
	 * A null or empty id leaves the "id" key out of the body, yet the post still goes out.
	 */
	public void requestDeleteEvent(String id) {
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
			postJsonOa("1113", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// The response content is not read; any success callback counts as deleted.
			listener.onDeleted();
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// errorNo is not passed on, only the message and tag.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface EventDeleteListener {

		public void onDeleted();

		public void onError(String error, int tag);

	}

}
