package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a comment to a moment, or a reply to another member's comment when toMemberId is set.
 */
public class MomentReplyApi extends HttpBiz {

    public interface MomentReplyCallback {
        void onSuccess();
        void onError(String error, int errorCode);
    }

    private MomentReplyCallback listener;

    public MomentReplyApi(MomentReplyCallback listener) {
        this.listener = listener;
    }

    public void addMomentReply(String momentId, String content, String toMemberId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("mid", momentId);
            json.put("content", content);
            json.put("to_member_id", toMemberId);
            postJsonRun("Communication/Moments/addMomentsReply", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
