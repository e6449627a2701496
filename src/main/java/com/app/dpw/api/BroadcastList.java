/*
 * Lists group announcements from Communication/Group/groupBroadcastList and returns them as a
 * List<Announcement>. getBroadcastList always sends the current token info and adds group_id only
 * when one is given. The response is parsed with AnnouncementListType.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.Announcement;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：BroadcastList
 * 详细：BroadcastList
 */
public class BroadcastList extends HttpBiz {
    public interface BroadcastListListener {
        void onSuccess(List<Announcement> announcements);

        void onError(String err, int statueCode);
    }

    private BroadcastListListener listener;

    public BroadcastList(BroadcastListListener listener) {
        this.listener = listener;
    }

    public void getBroadcastList(String groupId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // A null or empty groupId omits group_id, so the request goes out with the key alone.
            if (!TextUtils.isEmpty(groupId)) {
                jsonObject.put("group_id", groupId);
            }
            postJsonRun("Communication/Group/groupBroadcastList", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            // AnnouncementListType supplies the List<Announcement> element type, which matches
            // what the listener expects even though the class name differs from this endpoint's.
            List<Announcement> announcements = parseJsonList(data, new AnnouncementListType().getType());
            listener.onSuccess(announcements);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
