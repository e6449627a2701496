/*
 * Fetches the member's default address. getClient posts the current token as key to
 * Member/MemberAddress/getDefaultAddress, and onSuccess turns the reply into an AddressInfo for
 * the DefaultAddressCallback. Errors pass through with only the status, dropping statusCode.
 */
package com.app.dpw.api;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAddressRequest extends HttpBiz {
	public DefaultAddressRequest(DefaultAddressCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJson("Member/MemberAddress/getDefaultAddress", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			// Parsing happens only when a callback exists, so with a null callback the reply is
			// discarded unread.
			AddressInfo list = parseJson(data, AddressInfo.class);
			callback.onAddress(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface DefaultAddressCallback {
		void onAddress(AddressInfo AddressInfo);

		void onError(String error, int status);
	}

	private DefaultAddressCallback callback;

}
