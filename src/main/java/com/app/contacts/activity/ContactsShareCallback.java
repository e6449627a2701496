/*
 * Send callback for sharing content to a contact from CommunicationContactsActivity. On success it
 * opens the private conversation with that contact and logs the message id. On failure it shows a
 * fixed share-failed toast and logs the error code.
 */
package com.app.contacts.activity;

import android.util.Log;

import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ContactsShareCallback extends RongIMClient.SendMessageCallback {
    final CommunicationContactsActivity activity;

    ContactsShareCallback(CommunicationContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer integer) {
        onShareSent(integer);
    }

    @Override
    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
        // On failure no conversation is started and nothing is retried; the activity stays on its
        // current screen.
        ToastUtils.show(activity, "分享失败~");
        Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
    }

    public void onShareSent(Integer integer) {
        // id and name are read when the callback fires, so selected must still hold
        // the contact that was shared to.
        RongIM.getInstance().startConversation(activity,
                Conversation.ConversationType.PRIVATE,
                activity.selected.id,
                activity.selected.name);
        Log.e("RongRedPacketProvider", "-----onSuccess--" + integer);
    }
}
