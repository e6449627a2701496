/*
 * Sends a contact edit to the OA server. requestUpdateContact fills a JSON body from the session
 * token, the company id and the non-empty arguments, then posts it with postJsonOa. The inherited
 * onSuccess and onError hooks report back to the listener given at construction, and success
 * ignores the response text.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUpdateRequest extends HttpBiz {

	private ContactUpdateListener listener;

	public ContactUpdateRequest(ContactUpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so passing phone "" leaves the "phone" key out
	 * rather than sending a blank value.
	 */
	public void requestUpdateContact(String id, String name, String phone, String department_id) {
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
			if (!TextUtils.isEmpty(name)) {
				param.put("name", name);
			}
			if (!TextUtils.isEmpty(phone)) {
				param.put("phone", phone);
			}
			if (!TextUtils.isEmpty(department_id)) {
				param.put("department_id", department_id);
			}
			// A JSONException from any put skips this post, and because the catch is empty the
			// listener hears nothing.
			postJsonOa("1021", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			listener.onContactUpdated();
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

	public interface ContactUpdateListener {

		public void onContactUpdated();

		public void onError(String error, int tag);

	}

}
