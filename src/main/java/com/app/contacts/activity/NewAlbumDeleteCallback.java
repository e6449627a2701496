/*
 * After an album delete succeeds, shows a toast, calls applyStyle(64) on the activity, opens
 * RongAlbumActivity and finishes the album editor; a failure only shows a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.RemoveAlbum;
import com.app.library.utils.ToastUtils;

class NewAlbumDeleteCallback implements RemoveAlbum.RemoveAlbumCallback {
    final RongNewAlbumActivity activity;

    NewAlbumDeleteCallback(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "删除成功");

        activity.applyStyle(64);
        activity.openActivity(RongAlbumActivity.class);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
