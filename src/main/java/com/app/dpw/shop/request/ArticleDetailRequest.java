/*
 * Fetches one article by id and delivers it as an ArticleDetail to an ArticleDetailCallback;
 * fetchArticleDetail posts the token and id, and onSuccess parses the reply.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ArticleDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailRequest extends HttpBiz {

	private ArticleDetailCallback listener;

	public ArticleDetailRequest(ArticleDetailCallback listener) {
		this.listener = listener;
	}

	public void fetchArticleDetail(String articleId) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// An empty articleId sends only the token.
			if (!articleId.equals("")) {
				object.put("article_id", articleId);
			}
			postJsonRun("News/MyNewsArticle/articleDetail",object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			ArticleDetail article = parseJson(response, ArticleDetail.class);
			// A reply that parseJson cannot turn into an ArticleDetail reaches neither callback,
			// so the caller hears nothing.
			if (article != null) {
				listener.onSuccess(article);
			}
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface ArticleDetailCallback {
		void onSuccess(ArticleDetail detail);

		void onError(String error, int errorCode);
	}
}
