/*
 * Turns the untyped RongIMClient result into a typed hook. A success result is cast to
 * Conversation and passed to onConversationReady, which does nothing unless a subclass overrides
 * it, and onError has an empty body.
 */
package com.app.contacts.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ConversationResultCallback extends RongIMClient.ResultCallback {
    final NewTextMessageActivity activity;

    ConversationResultCallback(NewTextMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast throws ClassCastException if the success object is not a Conversation.
        onConversationReady((Conversation) object);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }

    public void onConversationReady(Conversation conversation) {
    }
}
