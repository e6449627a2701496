/*
 * Result handler for changing a private conversation's notification setting. Success only writes a
 * log line, and failure flips the activity's notify switch to the opposite of its current state.
 */
package com.app.contacts.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class PersonNotifyCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {

    final ComnunicationPersonSettingActivity activity;

    PersonNotifyCallback(ComnunicationPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        handleNotificationStatus(conversationNotificationStatus);
    }

    public void handleNotificationStatus(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        Log.e("LLJ", "SetConversationNotificationFragment   onSuccess--");
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        // If the switch reads on when the call fails it is set off, and if it reads off it is set
        // on.
        activity.setNotifyChecked(!activity.notifyCheck.isChecked());
    }
}
