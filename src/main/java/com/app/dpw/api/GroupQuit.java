/*
 * Leaves a group by posting its id, with the current token code as key, to
 * Communication/Group/groupQuit. On success the listener receives the raw response body, even
 * though the parameter is named groupId; errors come as message and status code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupQuit extends HttpBiz {

    private GroupQuitCallback listener;

    public GroupQuit(GroupQuitCallback listener) {
        this.listener = listener;
    }

    public void quitGroup(String group_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("group_id",group_id);
            // This call is inside the try, so a failed put sends nothing.
            postJsonRun("Communication/Group/groupQuit", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess(jsonString);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface GroupQuitCallback {
        void onSuccess(String groupId);

        void onError(String message, int statusCode);
    }
}
