/*
 * Searches news articles by keyword. searchNews posts the session token, a fixed type of 1, the
 * page number and the keyword to the news-search path. The reply is parsed into a list of Article,
 * and the callback is called only when that list is not null. Errors are forwarded to onError.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.shop.bean.Article;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索新闻
 */
public class SearchNewsApi extends HttpBiz {
    public interface SearchNewsCallback {
        void onArticles(List<Article> articles);

        void onError(String error, int errno);
    }

    private SearchNewsCallback listener;

    public SearchNewsApi(SearchNewsCallback _listener) {
        listener = _listener;
    }

    /**
     * The keyword goes out under the singular key "keyword", while the other search classes use
     * "keywords".
     */
    public void searchNews(int pageNum, String keyword) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("type", 1);
            postJson.put("pagenum", pageNum);
            postJson.put("keyword", keyword);
            postJsonRun("City/Search/searchNews", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int cmd) {
        if (listener != null) {
            // SearchNewsTypeToken supplies List<Article> to parseJsonList.
            List<Article> news = parseJsonList(response, new SearchNewsTypeToken().getType());
            // A null parse result is dropped, so onArticles only ever receives a list.
            if (news != null) {
                listener.onArticles(news);
            }
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }
}
