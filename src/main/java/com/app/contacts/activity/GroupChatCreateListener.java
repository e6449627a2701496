/*
 * After a group is created, it opens that group's chat through RongIM with the returned id and
 * name, calls applyStyle(69) on the activity and finishes it. Errors are only shown as a toast.
 */
package com.app.contacts.activity;

import io.rong.imkit.RongIM;

import com.app.dpw.api.GroupCreate;
import com.app.library.utils.ToastUtils;

class GroupChatCreateListener implements GroupCreate.GroupCreateCallback{

    final CommuAddGroupChatActivity activity;

    GroupChatCreateListener(CommuAddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String groupId, String groupName) {
        RongIM.getInstance().startGroupChat(activity, groupId, groupName);
        activity.applyStyle(69);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
