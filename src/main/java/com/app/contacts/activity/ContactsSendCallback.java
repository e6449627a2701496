/*
 * Send callback for a message sent from CommunicationContactsActivity. After a successful send it
 * opens a private conversation with the activity's selected contact. A failure is only logged with
 * its error code.
 */
package com.app.contacts.activity;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ContactsSendCallback extends RongIMClient.SendMessageCallback {
    final CommunicationContactsActivity activity;

    ContactsSendCallback(CommunicationContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer integer) {
        onMessageSent(integer);
    }

    @Override
    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
        Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
    }

    /**
     * Reads selected.id and selected.name at the moment it runs, so selected must still point at
     * the recipient. It is public and can also be called directly.
     */
    public void onMessageSent(final Integer msgId) {
        Log.e("RongRedPacketProvider", "-----onSuccess--" + msgId);
        RongIM.getInstance().startConversation(activity,
                Conversation.ConversationType.PRIVATE,
                activity.selected.id,
                activity.selected.name);
    }
}
