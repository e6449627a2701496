/*
 * Closes the recording screen once the video message send finishes, logging success or the error
 * code under the RongVideoProvider tag; it reaches the screen through the parent
 * VideoRecordCallback, which also calls finish right after starting the send.
 */
package com.app.contacts.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class VideoSendCallback extends RongIMClient.SendMessageCallback {

    final VideoRecordCallback parent;

    VideoSendCallback(VideoRecordCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Integer o) {
        finishAfterVideoSent(o);
    }

    @Override
    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
        Log.e("RongVideoProvider", "-----onError--" + errorCode);
        parent.activity.finish();
    }

    public void finishAfterVideoSent(Integer integer) {
        Log.e("RongVideoProvider", "-----onSuccess--" + integer);
        parent.activity.finish();
    }
}
