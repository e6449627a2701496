/*
 * Removes a friend through Communication/Friends/friendRemove and relays the raw response text and
 * status code to the listener. removeFriend always sends the member key and friend_id, and adds
 * black_remove only when it is requested.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：RemoveFriend
 * 详细：删除好友操作接口
 */
public class RemoveFriend extends HttpBiz {
    public interface RemoveFriendListener {
        void onSuccess(String msg, int statueCode);

        void onError(String err, int statueCode);
    }

    private RemoveFriendListener listener;

    public RemoveFriend(RemoveFriendListener listener) {
        this.listener = listener;
    }

    public void removeFriend(String friendId, boolean blackRemove) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getMemberKey());
            jsonObject.put("friend_id", friendId);
            // black_remove is sent as 1 when true and omitted entirely when false; it is never
            // sent as 0.
            if (blackRemove) {
                jsonObject.put("black_remove", 1);
            }
        } catch (JSONException e) {
            LogUtils.error(BlacklistRemove.class, e.getMessage());
        }
        // The post sits outside the try, so it is sent even if building the body threw.
        postJsonRun("Communication/Friends/friendRemove", jsonObject);
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess(data, statueCode);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
