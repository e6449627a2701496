/*
 * Receives the do-not-disturb status of the group conversation and copies it into the activity's
 * isNotifyOn flag and mute checkbox.
 */
package com.app.contacts.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class GroupSettingNotifyCallback extends RongIMClient.ResultCallback {
    final GroupSettingActivity activity;

    GroupSettingNotifyCallback(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the result is a ConversationNotificationStatus; any other type throws
        // ClassCastException.
        applyNotificationStatus((Conversation.ConversationNotificationStatus) o);
    }

    public void applyNotificationStatus(Conversation.ConversationNotificationStatus newStatus) {
        if (newStatus != null) {
            // isNotifyOn is true only for DO_NOT_DISTURB. A null status leaves both the flag and
            // the checkbox as they were.
            activity.isNotifyOn = newStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
            activity.muteCheckBox.setChecked(activity.isNotifyOn);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        boolean lastChecked = activity.muteCheckBox.isChecked();
        // On failure the checkbox is flipped from whatever it shows now, so a checked box becomes
        // unchecked and the reverse.
        activity.muteCheckBox.setChecked(!lastChecked);
    }
}
