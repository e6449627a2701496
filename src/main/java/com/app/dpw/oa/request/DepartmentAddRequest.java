/*
 * Creates a department. addDepartment posts the token, stored company id, title, parent_id and
 * charger_id under code 1010, and the Callback learns only whether the post succeeded.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentAddRequest extends HttpBiz {
	public interface Callback {
		public void onDepartmentAdded();

		public void onError(String content, int code);

	}

	private Callback listener;

	public DepartmentAddRequest(Callback l) {
		listener = l;
	}

	/**
	 * An empty title, parent_id or charger_id is left out of the body instead of being sent blank,
	 * so the server receives no such key.
	 */
	public void addDepartment(String title , String parent_id , String charger_id) {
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

			if(!TextUtils.isEmpty(title)){
				json.put("title" ,title);
			}

			if(!TextUtils.isEmpty(parent_id)){
				json.put("parent_id" ,parent_id);
			}

			if(!TextUtils.isEmpty(charger_id)){
				json.put("charger_id" ,charger_id);
			}

			postJsonOa("1010", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String content, int code) {
		// The response body is ignored on success.
		if (listener != null) {
			listener.onDepartmentAdded();
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}

}
