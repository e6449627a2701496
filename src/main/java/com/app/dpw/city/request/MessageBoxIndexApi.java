/*
 * Loads the message-box summary. getClient posts the session token to the message index path.
 * onSuccess then splits the JSON reply into five sections (order, oa, news, store and account),
 * parses each into its own MessageBoxMsgBean and gathers them into one MessageBoxIndexBean for the
 * callback. Errors are forwarded straight to the callback's onError.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxIndexBean;
import com.app.dpw.city.bean.MessageBoxMsgBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/** 消息盒子 */
public class MessageBoxIndexApi extends HttpBiz {
    public interface MessageBoxIndexCallback {
        void onIndexLoaded(MessageBoxIndexBean bean);

        void onError(String error, int errno);
    }

    private MessageBoxIndexCallback listener;

    public MessageBoxIndexApi(MessageBoxIndexCallback _listener) {
        listener = _listener;
    }

    public void getClient() {
        JSONObject postJson = new JSONObject();
        // If building the body throws, the request is not posted and no callback follows.
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Message/index", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int from) {
        Log.e("消息盒子", String.valueOf(response));
        // A null or empty reply produces no callback at all.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject postJson = new JSONObject(response);
                MessageBoxIndexBean bean = new MessageBoxIndexBean();
                // Each section is read as text with optString, which does not throw when a key is
                // missing, and is then parsed on its own into a MessageBoxMsgBean.
                bean.order = parseJson(postJson.optString("order"), MessageBoxMsgBean.class);
                bean.oa = parseJson(postJson.optString("oa"), MessageBoxMsgBean.class);
                bean.news = parseJson(postJson.optString("news"), MessageBoxMsgBean.class);
                bean.store = parseJson(postJson.optString("store"), MessageBoxMsgBean.class);
                bean.account = parseJson(postJson.optString("account"), MessageBoxMsgBean.class);

                // Parsing finishes before this null check, so without a listener the work is done
                // and then discarded.
                if (listener != null) {
                    Log.e("-消息-", bean + "////");
                    listener.onIndexLoaded(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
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
