/*
 * Submits a verification code, with an optional phone, for checking under the current session
 * token. The callback gets a bare success, or an error message and code. VcApply posts to the same
 * member_account module to obtain a code.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VcCheck extends HttpBiz {
	private VcCheckCallback listener;

	public VcCheck(VcCheckCallback listener) {
		this.listener = listener;
	}

	public void checkVc(String vc, String phone) {
		try {
			JSONObject json = new JSONObject();
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
			// vc is put unconditionally, so a null removes the key while an empty string is sent
			// as is.
			json.put("vc", vc);
			if (!TextUtils.isEmpty(phone))
				json.put("phone", phone);
			this.postJson("index.php?act=member_account&op=vcCheck", json);
		} catch (JSONException e) {
			LogUtils.error(VcCheck.class, e.getMessage());
		}

	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null)
			listener.onError(error, errorCode);
	}

	@Override
	public void onSuccess(String data, int successCode) {
		if (listener != null)
			listener.onSuccess();
	}
	public static interface VcCheckCallback {
		public void onSuccess();

		public void onError(String error, int errorCode);
	}
}
