/*
 * Lists the article categories of a news id. fetchArticleTypes posts the token and an optional
 * news_id, and onSuccess turns the reply into a List<ArticleType> through ArticleTypeListType.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ArticleType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleTypeListRequest extends HttpBiz {

	private ArticleTypeListCallback listener;

	public ArticleTypeListRequest(ArticleTypeListCallback listener) {
		this.listener = listener;
	}

	public void fetchArticleTypes(String newsId) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// An empty newsId sends only the token.
			if (!newsId.equals("")) {
				object.put("news_id", newsId);
			}
			postJsonRun("News/MyNewsArticle/classList",object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			// The list is passed on exactly as parseJsonList returns it, with no null check,
			// unlike the single-object requests.
			List<ArticleType> types = this.<ArticleType> parseJsonList(response,new ArticleTypeListType(this).getType());
			listener.onSuccess(types);
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface ArticleTypeListCallback {
		void onSuccess(List<ArticleType> types);

		void onError(String error, int errorCode);
	}
}
