/*
 * Dissolves a group by posting its id to Communication/Group/groupDismiss and relays the server's
 * raw response text as the success message. The body carries the current token code as key and
 * group_id. Failures reach the listener as a message plus a status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：DismissGroup
 * 详细：DismissGroup
 */
public class DismissGroup extends HttpBiz {
    public interface DismissGroupListener {
        void onSuccess(String msg);

        void onError(String err, int statueCode);
    }

    private DismissGroupListener listener;

    public DismissGroup(DismissGroupListener listener) {
        this.listener = listener;
    }

    public void dismissGroup(String groupId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("group_id", groupId);
            // The post is inside the try, so it is issued only after both fields are set.
            postJsonRun("Communication/Group/groupDismiss", jsonObject);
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
