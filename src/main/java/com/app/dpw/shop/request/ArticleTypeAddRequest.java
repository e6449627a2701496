/*
 * Creates an article category under a news id with the given name and returns the created
 * ArticleType through an ArticleTypeAddCallback. addArticleType posts the token plus any non-empty
 * fields. onSuccess parses the reply and forwards it only when parsing yields an object.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ArticleType;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleTypeAddRequest extends HttpBiz {

	private ArticleTypeAddCallback listener;

	public ArticleTypeAddRequest(ArticleTypeAddCallback listener) {
		this.listener = listener;
	}

	public void addArticleType(String newsId, String acName) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// Both the id and the name are checked with equals(""), so an empty one is left out of
			// the body rather than sent blank.
			if (!newsId.equals("")) {
				object.put("news_id", newsId);
			}
			if (!acName.equals("")) {
				object.put("ac_name", acName);
			}
			postJsonRun("News/MyNewsArticle/addClass",object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			ArticleType type = parseJson(response, ArticleType.class);
			if (type != null) {
				listener.onSuccess(type);
			}
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface ArticleTypeAddCallback {
		void onSuccess(ArticleType type);

		void onError(String error, int errorCode);
	}
}
