/*
 * Applies fetched group details to the conversation list screen and the chat SDK: the group name
 * and the image path (stored in privateName) are kept on the activity, a Group built from id, name
 * and image goes into the group info cache, and messages are set to carry attached user info. A
 * null reply changes nothing.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.GroupDetailRequest;
import com.app.dpw.bean.GroupInfo;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

class SubConversationGroupCallback implements GroupDetailRequest.GroupDetailCallback {

    final SubConversationListActivity activity;

    SubConversationGroupCallback(SubConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GroupInfo groupsInfo) {
        if (groupsInfo != null) {
            activity.groupName = groupsInfo.getGroup_name();
            activity.privateName = groupsInfo.getImage_path();
            Group group = new Group(groupsInfo.getGroup_id(), groupsInfo.getGroup_name(),
                    Uri.parse(groupsInfo.getImage_path()));
            RongIM.getInstance().refreshGroupInfoCache(group);
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
