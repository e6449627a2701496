/*
 * Loads one page of articles for a news id. fetchArticleList posts the token, an optional news_id
 * and the page number, and onSuccess parses the reply into a list using the ArticleListType token.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Article;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListRequest extends HttpBiz {

	private ArticleListCallback listener;

	public ArticleListRequest(ArticleListCallback listener) {
		this.listener = listener;
	}

	public void fetchArticleList(String newsId, int pageNum) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			if (!newsId.equals("")) {
				object.put("news_id", newsId);
			}
			// pagenum is always sent as given, unlike news_id, which is dropped when empty.
			object.put("pagenum", pageNum);
			postJsonRun("News/MyNewsArticle/articleList",object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			// The TypeToken subclass carries the full List<Article> type, so parseJsonList knows
			// the element type; the list is forwarded without a null check.
			List<Article> list = this.<Article> parseJsonList(response, new ArticleListType(this).getType());
			listener.onSuccess(list);
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface ArticleListCallback {
		void onSuccess(List<Article> list);

		void onError(String error, int errorCode);
	}
}
