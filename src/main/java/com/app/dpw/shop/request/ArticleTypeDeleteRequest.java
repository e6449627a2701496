/*
 * Deletes an article category by ac_id. The reply body is ignored: any success response reaches
 * the ArticleTypeDeleteCallback as a bare onSuccess, while errors pass their message and code
 * through.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleTypeDeleteRequest extends HttpBiz {

	private ArticleTypeDeleteCallback listener;

	public ArticleTypeDeleteRequest(ArticleTypeDeleteCallback listener) {
		this.listener = listener;
	}

	public void deleteArticleType(String acId) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// With an empty acId the request carries only the token.
			if (!acId.equals("")) {
				object.put("ac_id", acId);
			}
			postJsonRun("News/MyNewsArticle/delClass",object);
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

	public interface ArticleTypeDeleteCallback {
		void onSuccess();

		void onError(String error, int errorCode);
	}
}
