/*
 * Saves the member's message-receiving switches. setMessages posts the session token and up to
 * four flags to the message-set path. onMessagesSet fires once a non-empty reply comes back, and
 * errors go to onError.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/** 设置消息接收状态 */
public class MessageSetApi extends HttpBiz {
    public interface MessageSetCallback {
        void onMessagesSet();

        void onError(String error, int errno);
    }

    private MessageSetCallback listener;

    public MessageSetApi(MessageSetCallback _listener) {
        listener = _listener;
    }

    /**
     * Arguments map to keys by position: orderStatus to order, weibo to oa, comment to news and
     * news to store. A null or empty argument leaves its key out, so only the switches passed in
     * are sent.
     */
    public void setMessages(String orderStatus, String weibo, String comment, String news) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!TextUtils.isEmpty(orderStatus))
                postJson.put("order", orderStatus);
            if (!TextUtils.isEmpty(weibo))
                postJson.put("oa", weibo);
            if (!TextUtils.isEmpty(comment))
                postJson.put("news", comment);
             if (!TextUtils.isEmpty(news))
                postJson.put("store", news);

            postJsonRun("Communication/Message/messageSet", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int from) {
        // The reply content is never read. An empty reply gives no callback at all, not even
        // onError.
        if (!TextUtils.isEmpty(response) && listener != null) {
            listener.onMessagesSet();
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }
}
