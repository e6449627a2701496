/*
 * Loads pages of the log index and records, in firstPage, whether the last requested page was page
 * 1. onSuccess parses the reply into a List<OALogIndexBean> via LogIndexType and passes that flag
 * to the listener.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogIndexRequest extends HttpBiz {

	private LogIndexListener listener;
	/**
	 * Written by requestLogIndex and read in onSuccess. With several requests in flight, each
	 * success sees the value from the latest call.
	 */
	private boolean firstPage = true;

	public LogIndexRequest(LogIndexListener listener) {
		this.listener = listener;
	}

	public void requestLogIndex(String limit, String page) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(limit)) {
				param.put("limit", limit);
			}
			if (!TextUtils.isEmpty(page)) {
				param.put("page", page);
				// page "1" sets true and "3" sets false. A page that is not an integer throws
				// NumberFormatException, which the JSONException catch does not take, so it
				// reaches the caller and nothing is posted. A null or empty page leaves firstPage
				// unchanged.
				if (Integer.valueOf(page) == 1) {
					firstPage = true;
				} else {
					firstPage = false;
				}
			}
			postJsonOa("1045", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			List<OALogIndexBean> logList = parseJsonList(content, new LogIndexType(this).getType());
			listener.onLogsLoaded(logList, firstPage);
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

	public interface LogIndexListener {

		public void onLogsLoaded(List<OALogIndexBean> list, boolean first);

		public void onError(String error, int tag);

	}

}
