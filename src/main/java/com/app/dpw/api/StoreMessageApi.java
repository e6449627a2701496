package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.Message;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Leaves a message for a store; the reply is the stored message.
 */
public class StoreMessageApi extends HttpBiz {

    public interface StoreMessageCallback {
        void onMessageSent(Message message);

        void onMessageSendError(String error, int errorCode);
    }

    private StoreMessageCallback listener;

    public StoreMessageApi(StoreMessageCallback listener) {
        this.listener = listener;
    }

    public void sendStoreMessage(String storeId, String title, String body, String memberId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("store_id", storeId);
            json.put("message_title", title);
            json.put("message_body", body);
            if (!TextUtils.isEmpty(memberId)) {
                json.put("member_id", memberId);
            }
            postJson("index.php?act=message&op=to_store_message", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onMessageSent(parseJson(data, Message.class));
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onMessageSendError(error, statusCode);
        }
    }
}
