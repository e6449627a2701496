/*
 * Loads the home screen notice data. getClient posts the token and stored company id under code
 * 1162, and onSuccess parses the reply into OAHomeNoticationMessageBean for the Callback.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAHomeNoticationMessageBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNoticeRequest extends HttpBiz {

	public interface Callback {
		public void onHomeNoticeLoaded(OAHomeNoticationMessageBean data);

		public void onError(String content, int code);
	}

	private Callback listener;

	public HomeNoticeRequest(Callback listener) {
		this.listener = listener;
	}

	public void getClient() {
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
			postJsonOa("1162", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String content, int code) {
		if (listener != null) {
			OAHomeNoticationMessageBean data = parseJson(content,
					OAHomeNoticationMessageBean.class);
			listener.onHomeNoticeLoaded(data);
		}
	}

	@Override
	public void onError(String content, int errorCode, int code) {
		if (listener != null) {
			listener.onError(content, errorCode);
		}
	}
}
