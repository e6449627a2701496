/*
 * Adds one or more items to the user's collection. addCollect posts the token, the type string and
 * the ids as a JSON array. On success the CollectAddCallback gets the raw response and tag; on
 * error it gets the message and code through onFailure.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectAddRequest extends HttpBiz {

	private CollectAddCallback listener;

	public CollectAddRequest(CollectAddCallback listener) {
		this.listener = listener;
	}

	public void addCollect(String type, List<String> id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			jsonObject.put("type", type);
			// The id array is added only for a non-empty list; ids ["7","9"] become "id":
			// ["7","9"] in list order, and an empty list sends no id key at all.
			if (!CollectionUtils.isEmpty(id) && id.size() > 0) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < id.size(); i++) {
					array.put(id.get(i));
				}
				jsonObject.put("id", array);
			}
			postJsonRun("Member/Member/addcollect", jsonObject);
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

	public interface CollectAddCallback {
		void onSuccess(String response, int tag);

		void onFailure(String error, int errorCode);
	}
}
