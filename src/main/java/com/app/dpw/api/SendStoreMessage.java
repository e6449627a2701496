/*
 * Sends a titled message to a store via index.php?act=message&op=to_store_message and returns the
 * raw response text to the listener. The body combines the current token code with store_id,
 * message_title and message_body, each written as given.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：SendStoreMessage
 * 详细：SendStoreMessage
 */
public class SendStoreMessage extends HttpBiz {
    public interface SendStoreMessageListener {
        void onSuccess(String data);

        void onError(String err, int statueCode);
    }

    private SendStoreMessageListener listener;

    public SendStoreMessage(SendStoreMessageListener listener) {
        this.listener = listener;
    }

    public void sendStoreMessage(String storeId, String message_title, String message_body) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("store_id", storeId);
            jsonObject.put("message_title", message_title);
            jsonObject.put("message_body", message_body);
            // Uses postJson with an index.php query path, like the other shop endpoints, rather
            // than postJsonRun.
            postJson("index.php?act=message&op=to_store_message", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        // Only the message and status code reach the listener.
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
