package com.app.dpw.api;

import android.text.TextUtils;

import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Likes a moment (the counterpart of RemoveLikes).
 */
public class MomentLikeApi extends HttpBiz {

    private MomentLikeCallback listener;

    public MomentLikeApi(MomentLikeCallback listener) {
        this.listener = listener;
    }

    public void addLike(String mid) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(mid)) {
                json.put("mid", mid);
            }
            json.put("key", this.getMemberKey());
        } catch (JSONException e) {
            LogUtils.error(MomentLikeApi.class, e.getMessage());
        }
        this.postJsonRun("Communication/Moments/addLikes", json);
    }

    @Override
    public void onSuccess(String data, int successCode) {
        if (listener != null) {
            listener.onLikeSuccess();
        }
    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null) {
            listener.onLikeFailed(error, errorCode);
        }
    }

    public interface MomentLikeCallback {
        void onLikeSuccess();

        void onLikeFailed(String message, int code);
    }
}
