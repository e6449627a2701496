/*
 * Adds the member's like to an article. clickZan posts the article id and the member key to the
 * click-like path, and the raw reply or error text goes straight to the ZanCallback without being
 * parsed.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章点赞
 */
public class ClickZanApi extends HttpBiz {
    public interface ZanCallback {
        void onZanAdded(String id, int flawId);
        void onZanError(String error, int errno);
    }
    private ZanCallback listener;
    public ClickZanApi(ZanCallback _listener) {
        listener = _listener;
    }

    public void clickZan(String articleId) {
        JSONObject postJson = new JSONObject();
        try {
            // A null or empty id leaves article_id out, but the request is still sent with just
            // the key.
            if (!TextUtils.isEmpty(articleId))
                postJson.put("article_id", articleId);
            postJson.put("key", getMemberKey());
            postJsonRun("News/NewsArticle/clickzan", postJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int cmd) {
        // The unparsed response is passed as the id argument and cmd as flawId.
        if (listener != null)
            listener.onZanAdded(response, cmd);
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null)
            listener.onZanError(error, cmd);
    }
}
