/*
 * Logs the outcome of sending a Rong IM message under the RongRedPacketProvider tag. It writes the
 * message id on success and only the error code on failure, and it does not touch the activity.
 */
package com.app.contacts.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class SendMessageLogCallback extends RongIMClient.SendMessageCallback {

    final ConversationActivity activity;

    SendMessageLogCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer integer) {
        logSendSuccess(integer);
    }

    @Override
    public void onError(Integer integer, RongIMClient.ErrorCode e) {
        Log.e("RongRedPacketProvider", "-----onError--"+e);
    }

    public void logSendSuccess(Integer integer) {
        Log.e("RongRedPacketProvider", "-----onSuccess--"+integer);
    }
}
