/*
 * Deletes a single reply on a moments post through Communication/Moments/removeMomentsReply and
 * hands the raw response text to the listener. The body carries the current token code and the
 * reply id.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：RemoveMomentsReply
 * 详细：RemoveMomentsReply
 */
public class RemoveMomentsReply extends HttpBiz {
    public interface RemoveMomentsReplyListener {
        void onSuccess(String msg);

        void onError(String err, int statueCode);
    }

    private RemoveMomentsReplyListener listener;

    public RemoveMomentsReply(RemoveMomentsReplyListener listener) {
        this.listener = listener;
    }

    public void removeMomentsReply(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("id", id);
            // Posting inside the try means nothing is sent if the body could not be built.
            postJsonRun("Communication/Moments/removeMomentsReply", jsonObject);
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
        // The state argument from the base callback is dropped here.
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
