/*
 * Loads pages of events. requestEvents takes the company id from the session, while
 * requestEventsForCompany takes it from the caller, and both post the same kind of body with
 * postJsonOa. Every success is parsed into a List<OAEventsListBean> via EventListType and
 * delivered through onEventsLoaded, so the listener cannot tell which method started the request.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventListRequest extends HttpBiz {

	private EventListListener listener;

	public EventListRequest(EventListListener listener) {
		this.listener = listener;
	}

	/**
	 * page is an int and is sent only when above zero: page 0 or -1 leaves the key out, while page
	 * 2 sends 2 as a number.
	 */
	public void requestEvents(String limit, int page) {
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
			if (page > 0) {
				param.put("page", page);
			}
			postJsonOa("1111", param);
		} catch (JSONException e) {

		}
	}
	
	/**
	 * Builds the same body as requestEvents except that company_id comes from companyId. An empty
	 * companyId sends no company_id even if the session has one.
	 */
	public void requestEventsForCompany(String limit, int page, String companyId) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(companyId)) {
				param.put("company_id", companyId);
			}
			if (!TextUtils.isEmpty(limit)) {
				param.put("limit", limit);
			}
			if (page > 0) {
				param.put("page", page);
			}
			postJsonOa("1111", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			List<OAEventsListBean> eventsList = parseJsonList(content, new EventListType(this).getType());
			listener.onEventsLoaded(eventsList);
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

	public interface EventListListener {

		public void onEventsLoaded(List<OAEventsListBean> list);

		public void onError(String error, int tag);

	}

}
