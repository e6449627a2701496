/*
 * Fetches the news notice list. getClient posts the session token to the news message list path,
 * and onSuccess parses a non-empty reply into a list of NewsMessage for the callback. Failures are
 * logged and then forwarded to onError with cmd as the code.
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
public class NewsMessageListApi extends HttpBiz {
    public interface NewsMessageListCallback {
        void onNewsMessages(List<NewsMessage> messages);

        void onError(String error, int errno);
    }

    private NewsMessageListCallback listener;

    public NewsMessageListApi(NewsMessageListCallback _listener) {
        listener = _listener;
    }


    /**
     * 新闻通知
     */
    public void getClient() {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/newsMessageList", postJson);
        } catch (JSONException e) {

        }
    }



    @Override
    public void onSuccess(String response, int from) {
        Log.e(" 新闻台消息列表", response);
        // An empty reply delivers nothing to the listener.
        if (!TextUtils.isEmpty(response)) {
            // This class uses its own NewsMessageListTypeToken for the List<NewsMessage> type,
            // separate from the token NewsMessageApi uses.
            List<NewsMessage> children = parseJsonList(response, new NewsMessageListTypeToken(this).getType());
            Log.e("列表解析", String.valueOf(children));
            if (listener != null) {
                listener.onNewsMessages(children);
            }
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            // error and cmd are joined into one log line before the callback sees them.
            Log.e("新闻台消息列表onFailure",error+cmd);
            listener.onError(error, cmd);
        }
    }


}
