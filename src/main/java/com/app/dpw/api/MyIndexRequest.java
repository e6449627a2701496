/*
 * Fetches the member's index summary from Member/My/index and passes it as a MyIndexBean to a
 * MyIndexCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIndexRequest extends HttpBiz {
	public MyIndexRequest(MyIndexCallback callback) {
		this.callback = callback;
	}

	public void getClient() {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			postJsonRun("Member/My/index", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			MyIndexBean list = parseJson(data, MyIndexBean.class);
			// A null parse result is dropped: neither onMyIndex nor onError is called, so the
			// caller hears nothing back for that reply.
			if (list != null) {
				callback.onMyIndex(list);
			}
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface MyIndexCallback {
		void onMyIndex(MyIndexBean list);

		void onError(String error, int status);
	}

	private MyIndexCallback callback;

}
