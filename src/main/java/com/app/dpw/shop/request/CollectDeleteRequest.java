/*
 * Removes collection entries: deleteCollect posts the token, the type and a single collect_id
 * string. The callback gets either the raw response with its tag, or the error message and code
 * through onFailure.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectDeleteRequest extends HttpBiz {

	private CollectDeleteCallback listener;

	public CollectDeleteRequest(CollectDeleteCallback listener) {
		this.listener = listener;
	}

	public void deleteCollect(String type, String ids) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("key",ConfigPrefs.getInstance().getCurrentTokenInfo());
			jsonObject.put("type", type);
			// ids goes out as one string value, unlike CollectAddRequest, which sends an array.
			jsonObject.put("collect_id", ids);
			postJsonRun("Member/Member/delcollect",jsonObject);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			listener.onSuccess(response, tag);
		}

	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onFailure(error, errorCode);
		}
	}

	public interface CollectDeleteCallback {
		void onSuccess(String response, int tag);

		void onFailure(String error, int errorCode);
	}
}
