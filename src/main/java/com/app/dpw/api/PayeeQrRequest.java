/*
 * Fetches the member's payee QR data from Member/Member/payeeQr and parses it into a MyPaymentQr
 * for the PayeeQrCallback stored in callback20.
 */
package com.app.dpw.api;

import com.app.dpw.bean.MyPaymentQr;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PayeeQrRequest extends HttpBiz {
	public PayeeQrRequest(PayeeQrCallback callback) {
		this.callback20 = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			// Uses getCurrentTokenCode for the key, not getCurrentTokenInfo. An exception here
			// skips the post without any callback.
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
			postJsonRun("Member/Member/payeeQr", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback20 != null) {
			MyPaymentQr qrcode = parseJson(data, MyPaymentQr.class);
			callback20.onPaymentQr(qrcode);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback20 != null) {
			callback20.onError(error, status);
		}
	}

	public interface PayeeQrCallback {
		void onPaymentQr(MyPaymentQr list);

		void onError(String error, int status);
	}

	private PayeeQrCallback callback20;

}
