/*
 * Adds a member to the company. addMember posts phone, name and department_id together with the
 * token and stored company id under code 1020, and reports only success or failure to the
 * Callback.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberAddRequest extends HttpBiz {
	public interface Callback {
		public void onMemberAdded();

		public void onError(String content, int code);

	}

	private Callback listener;

	public MemberAddRequest(Callback l) {
		listener = l;
	}

	/**
	 * Arguments are not validated here. An empty phone, name or department_id is simply absent
	 * from the body, and the server's reply decides the outcome.
	 */
	public void addMember(String phone ,String name , String department_id) {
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

			if(!TextUtils.isEmpty(phone)){
				json.put("phone" ,phone);
			}

            if(!TextUtils.isEmpty(name)){
                json.put("name" ,name);
            }

            if(!TextUtils.isEmpty(department_id)){
                json.put("department_id" ,department_id);
            }

			postJsonOa("1020", json);
		} catch (JSONException e) {
		}
	}

	
	@Override
	public void onSuccess(String content, int code) {
		// The success response body is not read.
		if (listener != null) {
			listener.onMemberAdded();
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}

}
