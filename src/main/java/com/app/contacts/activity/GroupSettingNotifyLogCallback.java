/*
 * Result callback for changing the group's notification status. Success is only logged, while
 * failure sets the mute checkbox back to the last known isNotifyOn value.
 */
package com.app.contacts.activity;

import io.rong.imkit.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class GroupSettingNotifyLogCallback extends RongIMClient.ResultCallback {
    final GroupSettingActivity activity;

    GroupSettingNotifyLogCallback(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(Object o) {
        logNotificationStatus((Conversation.ConversationNotificationStatus) o);
    }

    public void logNotificationStatus(Conversation.ConversationNotificationStatus myStatus) {
        // The status argument is not read; only a fixed info line is logged.
        RLog.i(this, "SetConversationNotificationFragment", "onSuccess--");
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        activity.muteCheckBox.setChecked(activity.isNotifyOn);
    }
}
