/*
 * Posts a group's id, name and logo settings to the service host and tells a GroupSettingListener
 * when the call completes or fails.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class GroupSettingBiz extends HttpBiz {

    private GroupSettingListener listener;

    public interface GroupSettingListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public GroupSettingBiz(GroupSettingListener listener) {
        this.listener = listener;
    }

    public void updateGroupSetting(String groupId, String groupName, String groupLogo) {
        JSONObject jdata = new JSONObject();
        try {
            // Any null or empty argument is skipped; for example, passing only groupId and
            // groupName sends group_id, group_name and key.
            if (!TextUtils.isEmpty(groupId)) {
                jdata.put("group_id", groupId);
            }
            if (!TextUtils.isEmpty(groupLogo)) {
                jdata.put("group_logo", groupLogo);
            }
            if (!TextUtils.isEmpty(groupName)) {
                jdata.put("group_name", groupName);
            }
            // The body key uses getMemberKey(), while postJsonRun puts getStoreKey() in the key
            // header.
            jdata.put("key", getMemberKey());
        } catch (JSONException e) {
            LogUtils.log(GroupSettingBiz.class, e.getMessage());
        }
        super.postJsonRun("Communication/Group/groupSetting", jdata);
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            // Forwards the error code that ResponseCallback passes in the second position.
            listener.onError(content, requestCode);
        }
    }
}
