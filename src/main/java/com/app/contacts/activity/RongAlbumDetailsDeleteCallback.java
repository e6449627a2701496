/*
 * Handles the reply to a photo deletion. On success it shows a toast, calls applyStyle(57),
 * returns selectedImages under extra:list_data with RESULT_OK and closes the screen. On failure it
 * only shows the reason and stays open.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.api.RemoveAlbumPhotos.RemoveAlbumPhotosCallback;
import com.app.library.utils.ToastUtils;

class RongAlbumDetailsDeleteCallback implements RemoveAlbumPhotosCallback {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsDeleteCallback(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "删除成功~");
        activity.applyStyle(57);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("extra:list_data", activity.selectedImages);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(activity, reason);
    }

}
