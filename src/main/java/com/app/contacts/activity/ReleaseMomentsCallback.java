/*
 * Handles the reply to publishing a moment with photos. Success shows a fixed toast, resets the
 * shared album selection count to 0 and closes the screen.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.AddMoments;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.library.utils.ToastUtils;

class ReleaseMomentsCallback implements AddMoments.AddMomentsCallback {
    final CommunicationReleaseMomentsActivity activity;

    ReleaseMomentsCallback(CommunicationReleaseMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // canSend is restored on both paths, so a failed send can be retried without reopening the
        // screen.
        this.activity.canSend = true;
        ToastUtils.show(this.activity, "发布成功~");
        AlbumSelection.getInstance().setSelectedCount(0);
        // RESULT_OK for the launching screen.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        this.activity.canSend = true;
        ToastUtils.show(this.activity, msg);
    }
}
