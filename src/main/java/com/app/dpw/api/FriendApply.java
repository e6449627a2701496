/*
 * Sends a friend request to another member. The target id and greeting message are included only
 * when non-empty, while the moments-visibility flag, apply type and member key are always sent. On
 * success the callback receives no data, and the response body is discarded.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendApply extends HttpBiz {
    private FriendApplyCallback listener;

    public FriendApply(FriendApplyCallback listener) {
        this.listener = listener;
    }

    /**
     * momentMyOpen and applyType are sent as JSON integers exactly as passed, with no range
     * checks.
     */
    public void applyFriend(String friendId, String msg, int momentMyOpen, int applyType) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(friendId)) {
                json.put("friend_id", friendId);
            }
            if (!TextUtils.isEmpty(msg)) {
                json.put("msg", msg);
            }
            json.put("moment_my_open", momentMyOpen);
            json.put("key", this.getMemberKey());
            json.put("apply_type", applyType);
        } catch (JSONException e) {
            LogUtils.error(FriendApply.class, e.getMessage());
        }
        // Posting happens outside the try block, so the request is sent even after a logged JSON
        // error.
        this.postJsonRun("Communication/Friends/applyFriend", json);
    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null) {
            listener.onError(error, errorCode);
        }
    }

    @Override
    public void onSuccess(String data, int successCode) {
        if (listener != null) {
            listener.onSuccess();
        }

    }

    public static interface FriendApplyCallback {
        public void onSuccess();

        public void onError(String error, int errorCode);
    }

}
