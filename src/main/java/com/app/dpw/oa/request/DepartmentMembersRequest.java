/*
 * Fetches members for a given type and source id. fetchDepartmentMembers posts both with the token
 * and stored company id under code 1015. onSuccess parses the reply into a
 * List<DepartmentAndMemberBean> via DepartmentMembersTypeToken for the Callback.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentMembersRequest extends HttpBiz {
	private Callback listener;

	public interface Callback {

		public void onMembersLoaded(List<DepartmentAndMemberBean> members);

		public void onError(String content, int code);
	}

	public DepartmentMembersRequest(Callback listener) {
		this.listener = listener;
	}

	/**
	 * type and source_id are opaque strings passed through unchanged. If either one is empty, that
	 * key is not sent.
	 */
	public void fetchDepartmentMembers(String type, String source_id) {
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
			if (!TextUtils.isEmpty(type)) {
				json.put("type", type);
			}
			if (!TextUtils.isEmpty(source_id)) {
				json.put("source_id", source_id);
			}

			postJsonOa("1015", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String content, int code) {
		if (listener != null) {
			// The token carries the list's element type through erasure; with no listener, no
			// parsing happens at all.
			List<DepartmentAndMemberBean> members = parseJsonList(content,
					new DepartmentMembersTypeToken(this).getType());
			listener.onMembersLoaded(members);
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}
}
