/*
 * Handler for the recording screen that saves the video thumbnail for every message it receives,
 * without looking at the message code.
 */
package com.app.contacts.activity;

import android.os.Handler;
import android.os.Message;

class RecordStopHandler extends Handler {

    final RongRecordActivity activity;

    RecordStopHandler(RongRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.saveThumbnail();
    }
}
