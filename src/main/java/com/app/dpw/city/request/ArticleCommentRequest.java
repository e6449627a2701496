/*
 * Posts a comment on a news article. submitComment sends the token, article id and text. onSuccess
 * only signals that a non-null response arrived, without reading its content, and onError forwards
 * message and code.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章评论请求
 */
public class ArticleCommentRequest extends HttpBiz {

    public interface ArticleCommentListener {
        void onSuccess();
        void onError(String message, int code);
    }

    private ArticleCommentListener listener;

    public ArticleCommentRequest(ArticleCommentListener listener) {
        this.listener = listener;
    }

    public void submitComment(String articleId, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("article_id", articleId);
            json.put("content", content);
            postJsonRun("News/NewsArticle/articleComment", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        // Any non-null response, even an empty string, counts as success. A null response produces
        // no callback at all, not even onError.
        if (response != null && listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
