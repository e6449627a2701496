/*
 * Requests store messages from the main API host and turns the JSON reply into a list of Message
 * objects for a MessageListener. storeId and memberId are optional fields that are sent only when
 * non-empty.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.Message;
import com.app.dpw.session.ConfigPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBiz extends HttpBiz {

    private MessageListener listener;

    public interface MessageListener {

        void onMessages(List<Message> messages);

        void onError(String content, int errorCode);

    }

    public MessageBiz(MessageListener listener) {
        this.listener = listener;
    }

    public void sendStoreMessage(String storeId, String memberId) {
        JSONObject jdata = new JSONObject();
        try {
            // The key is taken from ConfigPrefs' current token code rather than getMemberKey().
            jdata.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            if (!TextUtils.isEmpty(storeId)) {
                jdata.put("store_id", storeId);
            }
            if (!TextUtils.isEmpty(memberId)) {
                jdata.put("member_id", memberId);
            }
            // Posted inside the try, so a JSONException drops the request and no callback follows.
            super.postJson("index.php?act=message&op=store_message", jdata);
        } catch (JSONException exception) {
            return;
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        List<Message> messages = new ArrayList<Message>();
        if (null != listener) {
            // Parsing runs only when a listener is set; an unparsable reply gives an empty list
            // rather than an exception.
            messages = HttpBiz.parseJsonList(content, new MessageListType(this).getType());
            listener.onMessages(messages);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            listener.onError(content, requestCode);
        }
    }

}
