/*
 * Deletes a moments post by its mid through Communication/Moments/removeMoments and passes the
 * server's raw response text to the listener as a message. The body carries the current token code
 * and mid. Errors are forwarded as a message and a status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：RemoveMoments
 * 详细：删除圈子
 */
public class RemoveMoments extends HttpBiz {
    public interface RemoveMomentsListener {
        void onSuccess(String msg);

        void onError(String err, int statueCode);
    }

    private RemoveMomentsListener listener;

    public RemoveMoments(RemoveMomentsListener listener) {
        this.listener = listener;
    }

    public void removeMoments(String mid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("mid", mid);
            // The request is issued only if both fields were put without a JSONException.
            postJsonRun("Communication/Moments/removeMoments", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
