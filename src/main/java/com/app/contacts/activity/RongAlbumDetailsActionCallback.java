/*
 * Handles the album-info request made from RongAlbumDetailsActivity. Success reloads the photo
 * list through onRefresh and calls applyStyle(57), failure shows the reason as a toast, and both
 * paths hide the upload progress.
 */
package com.app.contacts.activity;

import com.app.dpw.api.AlbumInfoRequest.AlbumInfoCallback;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.ToastUtils;

class RongAlbumDetailsActionCallback implements AlbumInfoCallback {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsActionCallback(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlbumInfo data) {
        activity.onRefresh(activity.albumListView);
        activity.applyStyle(57);
        activity.hideUploadProgress();
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(activity, reason);
        activity.hideUploadProgress();
    }

}
