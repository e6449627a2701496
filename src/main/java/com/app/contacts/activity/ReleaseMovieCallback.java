/*
 * Handles the reply to publishing a video moment. Success closes the screen after a fixed toast
 * and a call to applyStyle(54), while an error keeps it open with the server message.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.AddMoments;
import com.app.library.utils.ToastUtils;

class ReleaseMovieCallback implements AddMoments.AddMomentsCallback {
    final CommunicationReleaseMovieActivity activity;

    ReleaseMovieCallback(CommunicationReleaseMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Fixed toast, then RESULT_OK before finishing; there is no send flag to reset.
        ToastUtils.show(this.activity, "发布成功~");
        this.activity.applyStyle(54);
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
