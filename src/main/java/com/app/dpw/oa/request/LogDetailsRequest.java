/*
 * Fetches one log entry. requestLogDetails posts the session token, the company id and the log id,
 * and onSuccess parses the response into an OALogDetailsBean before calling onLogDetailsLoaded.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OALogDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class LogDetailsRequest extends HttpBiz {

	private LogDetailsListener listener;

	public LogDetailsRequest(LogDetailsListener listener) {
		this.listener = listener;
	}

	public void requestLogDetails(String log_id) {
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
				// The argument is named log_id but goes out under the key id; a null or empty
				// log_id omits it.
				param.put("id", log_id);
			}
			postJsonOa("1041", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			// This runs only when a listener is present, so without one the response is not
			// parsed.
			OALogDetailsBean details = parseJson(content, OALogDetailsBean.class);
			listener.onLogDetailsLoaded(details);
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// errorNo is dropped.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface LogDetailsListener {

		public void onLogDetailsLoaded(OALogDetailsBean details);

		public void onError(String error, int tag);

	}

}
