/*
 * Fetches one news item's detail by news_id and delivers the parsed NewsDetail to Callback. Errors
 * pass on the message and status.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.NewsDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailRequest extends HttpBiz{

	private Callback callback;

	public NewsDetailRequest(Callback callback) {
		this.callback = callback;
	}

	public void requestNewsDetail(String news_id) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// An empty id leaves news_id out of the body. A null id throws NullPointerException
			// here, because equals is called on it, and no request is sent.
			if (!news_id.equals("")) {
				jo.put("news_id", news_id);
			}
			postJsonRun("News/MyNews/newsDetail", jo);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int code) {
		if (callback != null) {
			NewsDetail newsIndex = parseJson(response, NewsDetail.class);
			// When parsing yields null, neither callback method fires.
			if (newsIndex != null) {
				callback.onNewsDetail(newsIndex);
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
		public void onNewsDetail(NewsDetail newsDetail);

		public void onError(String message, int errorCode);
	}
}
