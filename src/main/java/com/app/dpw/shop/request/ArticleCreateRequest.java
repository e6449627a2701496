/*
 * Posts a new article to the server and reports the outcome through an ArticleCreateCallback.
 * createArticle builds a JSON body from the session token and the non-empty fields, then hands it
 * to postJsonRun. Replies come back through the onSuccess and onError overrides, which forward to
 * the listener if one was given.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleCreateRequest extends HttpBiz {

	/**
	 * Receives the results; when null, replies are dropped.
	 */
	private ArticleCreateCallback listener;

	public ArticleCreateRequest(ArticleCreateCallback listener) {
		this.listener = listener;
	}

	public void createArticle(String newsId, String articleTitle, String articleContent, String acId, List<AlbumInfo> list) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// An empty newsId leaves news_id out; the other text fields use TextUtils.isEmpty,
			// which skips null as well as empty.
			if (!newsId.equals("")) {
				jsonObject.put("news_id", newsId);
			}
			if (!TextUtils.isEmpty(articleTitle)) {
				jsonObject.put("article_title", articleTitle);
			}
			if (!TextUtils.isEmpty(articleContent)) {
				jsonObject.put("article_content", articleContent);
			}
			if (!TextUtils.isEmpty(acId)) {
				jsonObject.put("ac_id", acId);
			}
			// img is always sent, even as an empty array; two albums give their two ids, placed at
			// indexes 0 and 1 in list order.
			JSONArray img = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				img.put(i, list.get(i).id);
			}
			jsonObject.put("img", img);
			postJsonRun("News/MyNewsArticle/createArticle", jsonObject);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			listener.onSuccess();
		}

	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface ArticleCreateCallback {
		void onSuccess();

		void onError(String error, int errorCode);
	}
}
