/*
 * requestPublishEvent assembles the JSON body from session values and the non-empty arguments and
 * sends it with postJsonOa. The inherited hooks then forward success or failure to the
 * EventPublishListener set in the constructor.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a new event with optional title, content and pictures. Success is reported through
 * onPublished with no payload.
 */
public class EventPublishRequest extends HttpBiz {

	private EventPublishListener listener;

	public EventPublishRequest(EventPublishListener listener) {
		this.listener = listener;
	}

	public void requestPublishEvent(String title, String content, List<String> pic, String birthday_id) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(title)) {
				param.put("title", title);
			}
			if (!TextUtils.isEmpty(content)) {
				param.put("content", content);
			}
			// Pictures go out as a JSON array in list order, and only when the list has at least
			// one entry: for ["a.jpg","b.jpg"] the body gets "pic":["a.jpg","b.jpg"].
			if (!CollectionUtils.isEmpty(pic) && pic.size() > 0) {
				JSONArray list = new JSONArray();
				for (int i = 0; i < pic.size(); i++) {
					list.put(pic.get(i));
				}
				param.put("pic", list);
			}
			// A JSONException from any put ends the method before this post, with no callback.
			postJsonOa("1110", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			listener.onPublished();
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			// Only the message and tag are forwarded; errorNo stays here.
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface EventPublishListener {

		public void onPublished();

		public void onError(String error, int tag);

	}

}
