/*
 * Fetches one announcement's details. fetchAnnouncementDetail builds a JSON body from the session
 * token held by ConfigPrefs, a company id and the announcement id, then posts it through the
 * inherited postJsonOa under code 1053. The inherited onSuccess and onError hooks later either
 * parse the reply into OAAnnouncementDetailsBean or forward the failure to the Callback given at
 * construction.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnouncementDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementDetailRequest extends HttpBiz {
	private Callback listener;

	public interface Callback {
		public void onDetailLoaded(OAAnnouncementDetailsBean data);

		public void onError(String content, int code);
	}

	public AnnouncementDetailRequest(Callback listener) {
		this.listener = listener;
	}

	public void fetchAnnouncementDetail(String nid, String cid) {
		JSONObject json = new JSONObject();

		try {
			ConfigPrefs cp = ConfigPrefs.getInstance();

			String key = cp.getCurrentTokenInfo();

			if (!TextUtils.isEmpty(key)) {
				json.put("key", key);
			}

			// A non-empty cid argument wins. Otherwise the company id stored in ConfigPrefs is
			// used, and if both are empty the company_id key is left out entirely.
			if (!TextUtils.isEmpty(cid)) {
				json.put("company_id", cid);
			} else {
				if (!TextUtils.isEmpty(cp.getCompanyId())) {
					json.put("company_id", cp.getCompanyId());
				}
			}

			if (!TextUtils.isEmpty(nid)) {
				json.put("id", nid);
			}
			postJsonOa("1053", json);
		} catch (JSONException e) {
		}

	}

	@Override
	public void onSuccess(String content, int code) {
		// With no listener the reply is not even parsed.
		if (listener != null) {
			OAAnnouncementDetailsBean data = parseJson(content,
					OAAnnouncementDetailsBean.class);
			listener.onDetailLoaded(data);
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}
}
