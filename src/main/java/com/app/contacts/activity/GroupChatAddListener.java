/*
 * Handles the add-group-member request for CommuAddGroupChatActivity. Success returns RESULT_OK
 * and finishes the activity; an error shows its message as a toast and keeps the activity open.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.AddGroupMember;
import com.app.library.utils.ToastUtils;

class GroupChatAddListener implements AddGroupMember.AddGroupGroupMemberCallback{

    final CommuAddGroupChatActivity activity;

    GroupChatAddListener(CommuAddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
