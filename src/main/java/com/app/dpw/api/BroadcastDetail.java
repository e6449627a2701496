/*
 * Fetches one group announcement by id from Communication/Group/broadcastDetail and hands the
 * listener a GroupAnnouncementBean. The body holds the current token code and the announcement id.
 * The overridden onSuccess decodes the whole response data into that bean with parseJson.
 */
package com.app.dpw.api;

import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：BroadcastDetail
 * 详细：BroadcastDetail
 */
public class BroadcastDetail extends HttpBiz {
    public interface BroadcastDetailListener {
        void onSuccess(GroupAnnouncementBean bean);

        void onError(String err, int statueCode);
    }

    private BroadcastDetailListener listener;

    public BroadcastDetail(BroadcastDetailListener listener) {
        this.listener = listener;
    }

    public void getBroadcastDetail(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            // The id is required here and is written without an empty check.
            jsonObject.put("id", id);
            postJsonRun("Communication/Group/broadcastDetail", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            GroupAnnouncementBean bean = parseJson(data, GroupAnnouncementBean.class);
            listener.onSuccess(bean);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        // Only the message and status code reach the listener; the state argument is dropped.
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
