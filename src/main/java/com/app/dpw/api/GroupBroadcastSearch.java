/*
 * Searches group announcements by keyword through
 * index.php?act=rong_cloud&op=group_broadcast_research, sent with postJson rather than
 * postJsonRun. The response is parsed into a List<Announcement> using the type from
 * GroupBroadcastListToken and handed to the listener. Errors arrive as message and status code.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.Announcement;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupBroadcastSearch extends HttpBiz {

    private GroupBroadcastSearchCallback listener;

    public GroupBroadcastSearch(GroupBroadcastSearchCallback listener) {
        this.listener = listener;
    }

    public void searchGroupBroadcast(String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // keywords is omitted when content is null or empty, and the request then carries only
            // the key.
            if (!TextUtils.isEmpty(content)) {
                json.put("keywords", content);
            }
            postJson("index.php?act=rong_cloud&op=group_broadcast_research", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // Parsing happens only when a listener is set, so without one the response is never
            // parsed.
            List<Announcement> data = parseJsonList(jsonString, new GroupBroadcastListToken().getType());
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface GroupBroadcastSearchCallback {
        void onError(String message, int statusCode);

        void onSuccess(List<Announcement> data);
    }
}
