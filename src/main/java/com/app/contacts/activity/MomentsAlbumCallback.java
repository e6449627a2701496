/*
 * Receives the album record of the uploaded cover photo and passes its id to
 * commentRequest.setCover, so the moments cover is set after the crop upload.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PhotoUploadBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MomentsAlbumCallback implements PhotoUploadBiz.PhotoUploadListener {
    final CommunicationMomentsActivity activity;

    MomentsAlbumCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbums(List<AlbumInfo> albums) {
        // Loading is hidden on both paths, pairing with showLoadingDialog in the crop callback.
        activity.hideLoadingDialog();
        // Only the first album is used, and an empty list would make get(0) throw
        // IndexOutOfBoundsException.
        activity.commentRequest.setCover(albums.get(0).id);
    }

    @Override
    public void onError(String message, int type) {
        activity.hideLoadingDialog();
        ToastUtils.show(activity, message);
    }
}
