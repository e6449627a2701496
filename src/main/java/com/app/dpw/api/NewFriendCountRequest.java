/*
 * Fetches the "new_friend" value. getClient posts the key from getStoreKey to
 * Communication/Friends/newFriendCount. onSuccess reads that one field from the response object
 * and passes it to the callback as a string.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFriendCountRequest extends HttpBiz {

    public interface NewFriendCountCallback{
        void onSuccess(String count);
        void onError(String errorMessage, int errorCode);
    }

    private NewFriendCountCallback callback;

    public NewFriendCountRequest(NewFriendCountCallback _callback) {
        this.callback = _callback;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getStoreKey());
        } catch (JSONException e) {
            LogUtils.error(NewFriendCountRequest.class, e.getMessage());
        }
        // This post is outside the try, so it still goes out if adding the key failed; the body
        // then has no "key".
        postJsonRun("Communication/Friends/newFriendCount", jsonObject);
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        try {
            JSONObject object = new JSONObject(response);
            if (null != callback) {
                // optString turns any value into text: {"new_friend":3} gives "3", and a missing
                // field gives "".
                String count = object.optString("new_friend").toString();
                callback.onSuccess(count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }

    }
}
