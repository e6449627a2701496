/*
 * Loads the news index, with an optional news_id, and hands the parsed NewsIndex to Callback. It
 * is built the same way as the detail request but posts to the index endpoint.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.NewsIndex;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsIndexRequest extends HttpBiz{

	private Callback callback;

	public NewsIndexRequest(Callback callback) {
		this.callback = callback;
	}

	public void requestNewsIndex(String news_id) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// "" leaves news_id out of the body. A null argument throws NullPointerException
			// before any request is posted.
			if (!news_id.equals("")) {
				jo.put("news_id", news_id);
			}
			postJsonRun("News/MyNews/index", jo);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int code) {
		if (callback != null) {
			NewsIndex newsIndex = parseJson(response, NewsIndex.class);
			// When the response does not parse, the caller hears nothing back.
			if (newsIndex != null) {
				callback.onNewsIndex(newsIndex);
			}
		}
	}

	@Override
	public void onError(String message, int status, int errorCode) {
		if (callback != null) {
			callback.onError(message, status);
		}
	}

	public interface Callback {
		public void onNewsIndex(NewsIndex newsIndex);

		public void onError(String message, int errorCode);
	}
}
