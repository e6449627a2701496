/*
 * Checks a verification code for the payment password, authorised by the store key, and can also
 * carry a new payment password. vc, newpaypwd and type are each sent only when non-empty, so a
 * caller can leave any of them out. On success the callback receives no data.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPwdVcCheck extends HttpBiz {
	private PayPwdVcCallback listener;

	public PayPwdVcCheck(PayPwdVcCallback listener) {
		this.listener = listener;
	}

	public void checkPayPwdVc(String vc, String newpaypwd, String type) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", this.getStoreKey());
			if (!TextUtils.isEmpty(vc)) {
				json.put("vc", vc);
			}
			if (!TextUtils.isEmpty(newpaypwd)) {
				json.put("newpaypwd", newpaypwd);
			}
			if (!TextUtils.isEmpty(type)) {
				json.put("type", type);
			}
			// The post sits inside the try, so a JSON error stops the request and is only logged.
			this.postJsonRun("Member/Account/vcCheck", json);
		} catch (JSONException e) {
			LogUtils.error(PayPwdVcCheck.class, e.getMessage());
		}

	}

	@Override
	public void onError(String error, int errorCode, int reqCode) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	@Override
	public void onSuccess(String data, int successCode) {
		if (listener != null) {
			listener.onSuccess();
		}

	}

	public static interface PayPwdVcCallback {
		public void onSuccess();

		public void onError(String error, int errorCode);
	}

}
