/*
 * Takes a member off the blacklist by posting the member id and the getMemberKey key to
 * Communication/Friends/blacklistRemove. On success the listener gets the raw response and request
 * id; on failure it gets message and status code.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistRemove extends HttpBiz {

    private BlacklistRemoveCallback listener;

    public BlacklistRemove(BlacklistRemoveCallback listener) {
        this.listener = listener;
    }

    public void removeFromBlacklist(String memberId) {
        JSONObject json = new JSONObject();
        // A failed put is only logged, and the post still runs because postJsonRun lies outside
        // the try.
        try {
            json.put("key", getMemberKey());
            json.put("member_id", memberId);
        } catch (JSONException e) {
            LogUtils.error(BlacklistRemove.class, e.getMessage());
        }
        postJsonRun("Communication/Friends/blacklistRemove", json);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess(jsonString, id);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface BlacklistRemoveCallback {
        void onSuccess(String jsonString, int id);

        void onError(String message, int statusCode);
    }
}
