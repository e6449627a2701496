/*
 * Loads one news article. requestArticleDetail posts the token and, when non-empty, the article
 * id. onSuccess parses the response into a NewsArticleDetailBean and delivers it only if parsing
 * produced an object.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NewsArticleDetailBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻文章详情请求
 */
public class NewsArticleDetailRequest extends HttpBiz {

    public interface NewsArticleDetailListener {
        void onArticleLoaded(NewsArticleDetailBean article);
        void onError(String message, int code);
    }

    private NewsArticleDetailListener listener;

    public NewsArticleDetailRequest(NewsArticleDetailListener listener) {
        this.listener = listener;
    }

    public void requestArticleDetail(String articleId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // articleId must be non-null, since equals is called on it. An empty id leaves
            // article_id out of the body.
            if (!articleId.equals("")) {
                json.put("article_id", articleId);
            }

            postJsonRun("News/NewsArticle/articleDetail", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (listener != null) {
            NewsArticleDetailBean article = parseJson(response, NewsArticleDetailBean.class);
            // A null parse result is dropped without calling onError, so the listener hears
            // nothing.
            if (article != null) {
                listener.onArticleLoaded(article);
            }
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
