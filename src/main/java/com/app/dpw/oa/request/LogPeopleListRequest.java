/*
 * Loads log entries for people through two builders of the same posted body. requestLogPeople
 * takes member ids, page and type from its arguments and the company id from the session.
 * requestLogPeopleForCompany takes the company id from its argument and the member id from the
 * session's user id. Either way, onSuccess parses the reply into a List<OALogPeopleDetailsBean>
 * with LogPeopleListType and calls onLogPeopleLoaded.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogPeopleListRequest extends HttpBiz {

	private LogPeopleListListener listener;

	public LogPeopleListRequest(LogPeopleListListener listener) {
		this.listener = listener;
	}

	public void requestLogPeople(String limit, String page, String view_id, String user_id) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			// user_id goes out under member_ids and view_id under type, and each is left out when
			// null or empty.
			if (!TextUtils.isEmpty(user_id)) {
				param.put("member_ids", user_id);
			}
			if (!TextUtils.isEmpty(limit)) {
				param.put("limit", limit);
			}
			if (!TextUtils.isEmpty(page)) {
				param.put("page", page);
			}
			if (!TextUtils.isEmpty(view_id)) {
				param.put("type", view_id);
			}
			postJsonOa("1042", param);
		} catch (JSONException e) {

		}
	}
	
	public void requestLogPeopleForCompany(String limit, int page, String companyId) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(companyId)) {
				param.put("company_id", companyId);
			}
			if (!TextUtils.isEmpty(prefs.getUserId())) {
				param.put("member_ids", prefs.getUserId());
			}
			if (!TextUtils.isEmpty(limit)) {
				param.put("limit", limit);
			}
			// String.valueOf of an int is never empty, so page is always sent, 0 and negative
			// values included, unlike limit.
			if (!TextUtils.isEmpty(String.valueOf(page))) {
				param.put("page", page);
			}
			postJsonOa("1042", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			List<OALogPeopleDetailsBean> logList = parseJsonList(content, new LogPeopleListType(this).getType());
			listener.onLogPeopleLoaded(logList);
		}
	}

	@Override
	public void onError(String error, int errorNo, int tag) {
		if (null != listener) {
			listener.onError(error, errorNo);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface LogPeopleListListener {

		public void onLogPeopleLoaded(List<OALogPeopleDetailsBean> list);

		public void onError(String error, int tag);

	}

}
