/*
 * Puts a fetched group's id, name and image into Rong IM's group info cache for
 * ConversationActivity and turns on message-attached user info. On error the message is shown as a
 * toast.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.GroupDetailRequest;
import com.app.dpw.bean.GroupInfo;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

class GroupInfoCallback implements GroupDetailRequest.GroupDetailCallback {

    final ConversationActivity activity;

    GroupInfoCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GroupInfo group) {
        // A null group skips both IM calls and leaves the cache as it was.
        if(group != null){
            Group groupInfo = new Group(group.getGroup_id(),group.getGroup_name(),Uri.parse(group.getImage_path()));
            RongIM.getInstance().refreshGroupInfoCache(groupInfo);
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }

    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
