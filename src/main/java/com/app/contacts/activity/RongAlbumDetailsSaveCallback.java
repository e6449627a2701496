/*
 * Handles the reply to adding a photo to the album: success reloads the photo list through
 * onRefresh and calls applyStyle(66), while failure only shows the reason as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.AddAlbumPhoto.AddAlbumPhotoCallback;
import com.app.library.utils.ToastUtils;

class RongAlbumDetailsSaveCallback implements AddAlbumPhotoCallback {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsSaveCallback(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, int position) {
        activity.onRefresh(activity.albumListView);
        activity.applyStyle(66);
    }

    @Override
    public void onError(String reason, int position) {
        ToastUtils.show(activity, reason);
    }

}
