/*
 * Asks the server to issue a verification code, optionally for a given phone, and returns the vc
 * field of the reply to the callback. The request is posted under the current session token. A
 * reply that is not a JSON object is turned into a 500 error carrying the no_content_data message.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VcApply extends HttpBiz {
	private VcApplyCallback listener;

	public VcApply(VcApplyCallback listener) {
		this.listener = listener;
	}

	public void applyVc(String phone) {
		try {
			JSONObject json = new JSONObject();
			// A null or empty phone is left out, so the request then names no phone.
			if (!TextUtils.isEmpty(phone))
				json.put("phone", phone);
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
			this.postJson("index.php?act=member_account&op=vcApply", json);
		} catch (JSONException e) {
			LogUtils.error(VcApply.class, e.getMessage());
		}
	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null)
			listener.onError(error, errorCode);

	}

	@Override
	public void onSuccess(String data, int successCode) {
		try {
			JSONObject json = new JSONObject(data);
			// If the reply lacks vc, optString yields "" and success is still reported.
			if (listener != null)
				listener.onSuccess(json.optString("vc"));
		} catch (JSONException e) {
			LogUtils.error(VcApply.class, e.getMessage());
			onError(App.getInstance().getString(R.string.no_content_data), 500, successCode);
		}
	}

	public static interface VcApplyCallback {
		public void onSuccess(String data);

		public void onError(String error, int errorCode);
	}
}
