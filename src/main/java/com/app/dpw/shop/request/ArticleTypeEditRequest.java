/*
 * Renames an article category: editArticleType posts the token, ac_id and the new ac_name, and
 * onSuccess parses the reply into an ArticleType for the ArticleTypeEditCallback.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.ArticleType;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleTypeEditRequest extends HttpBiz {

	private ArticleTypeEditCallback listener;

	public ArticleTypeEditRequest(ArticleTypeEditCallback listener) {
		this.listener = listener;
	}

	public void editArticleType(String acId, String acName) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// Empty strings are omitted, so passing an empty acName leaves ac_name out instead of
			// clearing it.
			if (!acId.equals("")) {
				object.put("ac_id", acId);
			}
			if (!acName.equals("")) {
				object.put("ac_name", acName);
			}
			postJsonRun("News/MyNewsArticle/editClass",object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			ArticleType type = parseJson(response, ArticleType.class);
			// A reply that does not parse into an ArticleType is dropped silently; onError is not
			// called for it.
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

	public interface ArticleTypeEditCallback {
		void onSuccess(ArticleType type);

		void onError(String error, int errorCode);
	}
}
