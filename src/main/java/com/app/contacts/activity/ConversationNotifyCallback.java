/*
 * Mirrors a conversation's notification status from the RongIM client into the activity's notify
 * switch.
 */
package com.app.contacts.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ConversationNotifyCallback extends RongIMClient.ResultCallback {
    final ComnunicationPersonSettingActivity activity;

    ConversationNotifyCallback(ComnunicationPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        handleNotifyStatus((Conversation.ConversationNotificationStatus) o);
    }

    public void handleNotifyStatus(Conversation.ConversationNotificationStatus status) {
        if (status != null) {
            // DO_NOT_DISTURB checks the switch and every other status unchecks it, while a null
            // status leaves it unchanged.
            this.activity.setNotifyChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        // On error the switch's own current state is passed back, so nothing visibly changes.
        this.activity.setNotifyChecked(this.activity.notifyCheck.isChecked());
    }
}
