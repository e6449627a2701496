/*
 * Sends a task edit. requestUpdateTask posts the session token, the company id and whichever of
 * id, title and charger_id are non-empty through postJsonOa. The inherited hooks then tell the
 * TaskUpdateListener from the constructor how it went.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskUpdateRequest extends HttpBiz {

	private TaskUpdateListener listener;

	public TaskUpdateRequest(TaskUpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * Arguments that are null or "" are left out of the body: title "New" with charger_id null
	 * sends id and title but no charger_id.
	 */
	public void requestUpdateTask(String id, String title, String charger_id) {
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
			if (!TextUtils.isEmpty(title)) {
				param.put("title", title);
			}
			if (!TextUtils.isEmpty(charger_id)) {
				param.put("charger_id", charger_id);
			}
			postJsonOa("1011", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// The response text is ignored, and success carries no data.
			listener.onUpdated();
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

	public interface TaskUpdateListener {

		public void onUpdated();

		public void onError(String error, int tag);

	}

}
