/*
 * Reads a group conversation from Rong IM and copies its pinned-to-top flag into both the settings
 * checkbox and the activity's isTop field. Errors are ignored.
 */
package com.app.contacts.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class GroupTopStateCallback extends RongIMClient.ResultCallback<Conversation> {

    final GroupSettingActivity activity;

    GroupTopStateCallback(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        applyTopState(conversation);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

    public void applyTopState(Conversation conversation) {
        // A null conversation leaves both the checkbox and isTop unchanged.
        if (conversation != null) {
            activity.topCheckBox.setChecked(conversation.isTop());
            activity.isTop = conversation.isTop();
        }
    }
}
