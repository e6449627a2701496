/*
 * Closes the red-packet screen once the chat send finishes, logging the result or error code under
 * the RongRedPacketProvider tag; success and error both call finish, so the screen closes whether
 * or not the message went out.
 */
package com.app.contacts.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class RedPacketSendCallback extends RongIMClient.SendMessageCallback {

    final RedPacketResultCallback parent;

    RedPacketSendCallback(RedPacketResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Integer o) {
        finishAfterRedPacketSent(o);
    }

    @Override
    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
        Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
        parent.activity.finish();
    }

    public void finishAfterRedPacketSent(Integer integer) {
        Log.e("RongRedPacketProvider", "-----onSuccess--" + integer);
        parent.activity.finish();
    }
}
