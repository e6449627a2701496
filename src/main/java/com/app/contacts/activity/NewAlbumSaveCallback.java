/*
 * Handles the result of saving the album. Any response applies style 57, returns RESULT_OK and
 * finishes the screen; an error only shows a toast.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.AlbumRequest;
import com.app.library.utils.ToastUtils;

class NewAlbumSaveCallback implements AlbumRequest.AlbumCallback {
    final RongNewAlbumActivity activity;

    NewAlbumSaveCallback(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String data, int code) {
        // The code argument is not checked, so every onResponse call is handled as success.
        activity.applyStyle(57);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
