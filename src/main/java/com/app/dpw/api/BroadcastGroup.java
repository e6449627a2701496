/*
 * Posts a titled announcement to a group through Communication/Group/broadcastGroup, using the
 * current token code as key. The listener gets the raw response string on success, and message
 * plus status code on error.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastGroup extends HttpBiz {

    private BroadcastGroupCallback listener;

    public BroadcastGroup(BroadcastGroupCallback listener) {
        this.listener = listener;
    }

    public void broadcastGroup(String group_id, String content, String title) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("group_id",group_id);
            json.put("content", content);
            json.put("title", title);
            // The post is inside the try, so a JSONException from any put means no request is
            // sent.
            postJsonRun("Communication/Group/broadcastGroup", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // The callback parameter is named groupId, but it receives the whole response body,
            // unparsed.
            listener.onSuccess(jsonString);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface BroadcastGroupCallback {
        void onSuccess(String groupId);

        void onError(String message, int statusCode);
    }
}
