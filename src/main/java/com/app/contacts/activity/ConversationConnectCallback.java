/*
 * Reacts to a Rong IM connection attempt made for ConversationActivity. On success it refreshes
 * the shared ConversationHelper if one exists. A rejected token triggers the same refresh, and
 * other connection errors are ignored.
 */
package com.app.contacts.activity;

import com.app.dpw.widget.ConversationHelper;

import io.rong.imlib.RongIMClient;

class ConversationConnectCallback extends RongIMClient.ConnectCallback {

    final ConversationActivity activity;

    ConversationConnectCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        onConnectSuccess(s);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }

    @Override
    public void onTokenIncorrect() {
        // On a rejected token it first calls getClient() on the activity's conversationRequest,
        // and then refreshes the helper just as a successful connection does.
        activity.conversationRequest.getClient();
        if(ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
    }

    public void onConnectSuccess(String s) {
        if(ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
    }
}
