/*
 * Requests one page of articles and hands the parsed list to a listener. requestArticleList builds
 * a JSON body from the stored token and the page number, adds the optional filters only when they
 * are non-empty, and passes it to postJsonRun. The response then comes back through the overridden
 * onSuccess or onError callbacks, which forward it to the ArticleListListener given at
 * construction.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Article;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章列表
 */
public class ArticleListApi extends HttpBiz {
    /**
     * May be null, in which case both callbacks do nothing, and onSuccess does not even parse the
     * response.
     */
    private ArticleListListener listener;

    public ArticleListApi(ArticleListListener listener) {
        this.listener = listener;
    }

    public void requestArticleList(int pageScape, String time, String count, String comment) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            ob.put("pagenum", pageScape);
            // An empty or null filter is left out of the body rather than sent blank. For example,
            // time "" and count "5" give a body with only key, pagenum and count.
            if (!TextUtils.isEmpty(time))
                ob.put("time", time);
            if (!TextUtils.isEmpty(count))
                ob.put("count", count);

            if (!TextUtils.isEmpty(comment))
                ob.put("comment", comment);

            postJsonRun("News/NewsArticle/articleList", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (listener != null) {
            // A null parse result skips the callback, so the listener hears nothing about that
            // response.
            List<Article> list = parseJsonList(result, new ArticleListTypeToken().getType());
            if (list != null)
                listener.onSuccess(list);
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg, ret);

    }

    public interface ArticleListListener {
        void onSuccess(List<Article> list);

        void onError(String strMsg, int ret);
    }
}
