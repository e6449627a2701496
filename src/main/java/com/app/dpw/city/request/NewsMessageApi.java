/*
 * Requests one of four message lists for the session: the news list (paged, with an id filter),
 * news replies (paged), mall messages or member notices. Each request goes to its own path with
 * the session token as key. Every reply, whichever request sent it, passes through the same
 * onSuccess and is parsed as a list of NewsMessage. The callback therefore gets no marker of which
 * list it holds, and errors are forwarded unchanged to onError.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.NewsMessage;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表
 */
public class NewsMessageApi extends HttpBiz {
    public interface NewsMessageCallback {
        void onNewsMessages(List<NewsMessage> messages);

        void onError(String error, int errno);
    }

    private NewsMessageCallback listener;

    public NewsMessageApi(NewsMessageCallback _listener) {
        listener = _listener;
    }

    /**
     * keywords goes out under news_id and pageNum under pagenum; a null keywords drops news_id
     * from the body.
     */
    public void loadNewsList(int pageNum, String keywords) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("pagenum", pageNum);
            postJson.put("news_id", keywords);
            postJsonRun("Communication/Message/newsList", postJson);
        } catch (JSONException e) {

        }
    }

    /**
     * 新闻回复
     */
    public void loadNewsReplyList(int pageNum) {
        // Builds the same body as the news list but without news_id, so only the page number
        // narrows the result.
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("pagenum", pageNum);
            postJsonRun("Communication/Message/newsReplyList", postJson);
        } catch (JSONException e) {

        }
    }

    /**
     * 商城消息
     */
    public void getClient() {
        // Posts only the session token; there is no paging here, unlike the two news lists.
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/mallMessageList", postJson);
        } catch (JSONException e) {

        }
    }

    /**
     * 会员通知
     */
    public void loadMemberMessages() {
        // Builds the same token-only body as getClient but posts to the member notice path.
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/memberMessageList", postJson);
        } catch (JSONException e) {

        }
    }


    @Override
    public void onSuccess(String response, int from) {
        // A null or empty reply ends without a callback; a non-empty one is parsed before the
        // listener is checked.
        if (!TextUtils.isEmpty(response)) {
            // NewsMessageTypeToken carries the List<NewsMessage> element type past erasure for
            // parseJsonList.
            List<NewsMessage> children = parseJsonList(response, new NewsMessageTypeToken(this).getType());
            Log.e("列表解析", String.valueOf(children));
            if (listener != null) {
                listener.onNewsMessages(children);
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
