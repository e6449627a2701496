package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the cover picture of the moments page from an uploaded album picture.
 */
public class MomentCoverApi extends HttpBiz {

    public interface MomentCoverCallback {
        void onSuccess(String response);
        void onError(String error, int errorCode);
    }

    private MomentCoverCallback listener;

    public MomentCoverApi(MomentCoverCallback listener) {
        this.listener = listener;
    }

    public void setCover(String albumId) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("album_id", albumId);
            postJsonRun("Communication/Moments/setCover", json);
        } catch (JSONException e) {
            // no request goes out
        }
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null != listener) {
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error, statusCode);
        }
    }
}
