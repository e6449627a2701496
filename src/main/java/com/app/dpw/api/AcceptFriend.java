/*
 * Accepts a friend request through Communication/Friends/acceptFriend and reports the result to an
 * AcceptFriendListener. acceptFriend builds the body from the id and the member key. The
 * overridden callbacks forward success without the response data, or forward the error message and
 * status code.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：AcceptFriend
 * 详细：添加好友接口
 */
public class AcceptFriend extends HttpBiz {
    public interface AcceptFriendListener {
        void onSuccess();

        void onError(String err, int statueCode);
    }

    private AcceptFriendListener listener;

    public AcceptFriend(AcceptFriendListener listener) {
        this.listener = listener;
    }

    public void acceptFriend(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id is left out of the body instead of being sent empty.
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("id", id);
            }
            jsonObject.put("key", getMemberKey());

        } catch (JSONException e) {
            LogUtils.error(AcceptFriend.class, e.getMessage());
        }
        // Called after the try, so the request goes out even if building the body threw.
        postJsonRun("Communication/Friends/acceptFriend", jsonObject);
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
