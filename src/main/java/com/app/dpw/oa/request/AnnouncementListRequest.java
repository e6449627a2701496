/*
 * Loads a page of announcements in either of two ways, which differ only in where the company id
 * comes from. fetchAnnouncementList reads it from ConfigPrefs, while
 * fetchAnnouncementListByCompany takes it as an argument. Both post under code 1051 through the
 * inherited postJsonOa, and onSuccess parses the reply into OAAnnouncementListBean for the
 * Callback.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnouncementListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementListRequest extends HttpBiz {
	private Callback listener;

	public interface Callback {
		public void onListLoaded(OAAnnouncementListBean data);

		public void onError(String content, int code);
	}

    public AnnouncementListRequest(Callback listener) {
		this.listener = listener;
	}

	/**
	 * limit and page are strings and are sent exactly as given. A null or empty value drops that
	 * key from the body.
	 */
	public void fetchAnnouncementList(String limit, String page) {
		JSONObject json = new JSONObject();

		try {
			ConfigPrefs cp = ConfigPrefs.getInstance();

			String key = cp.getCurrentTokenInfo();
			String cid = cp.getCompanyId();

			if (!TextUtils.isEmpty(key)) {
				json.put("key", key);
			}

			if (!TextUtils.isEmpty(cid)) {
				json.put("company_id", cid);
			}
			if (!TextUtils.isEmpty(limit)) {
				json.put("limit", limit);
			}
			if (!TextUtils.isEmpty(page)) {
				json.put("page", page);
			}
			postJsonOa("1051", json);
		} catch (JSONException e) {
		}
	}

	/**
	 * Unlike fetchAnnouncementList, this method never consults the stored company id, so an empty
	 * company_id argument sends no company at all.
	 */
	public void fetchAnnouncementListByCompany(String limit, String page ,String company_id) {
		JSONObject json = new JSONObject();

		try {
			ConfigPrefs cp = ConfigPrefs.getInstance();

			String key = cp.getCurrentTokenInfo();

			if (!TextUtils.isEmpty(key)) {
				json.put("key", key);
			}

			if (!TextUtils.isEmpty(company_id)) {
				json.put("company_id", company_id);
			}
			if (!TextUtils.isEmpty(limit)) {
				json.put("limit", limit);
			}
			if (!TextUtils.isEmpty(page)) {
				json.put("page", page);
			}
			postJsonOa("1051", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String content, int code) {
        // Logs every raw response at error level before parsing, whether or not a listener is set.
        Log.e("公告详情列表" , content);
        if (listener != null) {
			OAAnnouncementListBean data = parseJson(content,
					OAAnnouncementListBean.class);
			listener.onListLoaded(data);
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}
}
