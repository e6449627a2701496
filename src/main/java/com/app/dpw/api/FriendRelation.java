/*
 * Asks whether a member is a friend by posting member_id and the getMemberKey key to
 * Communication/Friends/friendRelation. onSuccess parses the response as a JSON object and passes
 * only its is_friend field on, as a string.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendRelation extends HttpBiz {

    private FriendRelationCallback listener;

    public FriendRelation(FriendRelationCallback listener) {
        this.listener = listener;
    }

    public void queryFriendRelation(String memberId) {
        JSONObject json = new JSONObject();
        try {
            // member_id is left out when memberId is null or empty. The key is put either way, and
            // the post follows even after a logged JSONException.
            if (!TextUtils.isEmpty(memberId)) {
                json.put("member_id", memberId);
            }
            json.put("key",getMemberKey());
        } catch (JSONException e) {
            LogUtils.error(FriendRelation.class, e.getMessage());
        }
        postJsonRun("Communication/Friends/friendRelation", json);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (null != listener) {
                // optString returns an empty string when is_friend is absent, so the listener then
                // gets "" rather than null.
                listener.onSuccess(json.optString("is_friend"));
            }
        } catch (JSONException e) {
            // When the body is not a JSON object, the stack trace is printed and the listener is
            // not called.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface FriendRelationCallback {
        void onSuccess(String jsonString);

        void onError(String message, int statusCode);
    }
}
