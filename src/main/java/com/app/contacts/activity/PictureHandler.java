/*
 * Handles picture-screen updates on the looper of the thread that created the handler. what 1
 * sends the show broadcast, what 2 the hide broadcast, and what 0 shows msg.obj as a toast; any
 * other code is ignored.
 */
package com.app.contacts.activity;

import android.os.Handler;
import android.os.Message;

import com.app.library.utils.ToastUtils;

class PictureHandler extends Handler {
    final RongPictureActivity activity;

    PictureHandler(RongPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                activity.sendShowBroadcast(activity);
                break;
            case 2:
                activity.sendHideBroadcast(activity);
                break;
            case 0:
                // Senders of what 0 must put a String in obj, or this cast throws.
                ToastUtils.show(activity, (String) msg.obj);
                break;
        }
    }
}
