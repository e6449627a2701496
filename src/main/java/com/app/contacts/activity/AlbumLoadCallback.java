/*
 * Receives the album list from a photo upload and passes the first album's id to
 * momentRequest.setCover. Both outcomes dismiss the loading dialog first.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PhotoUploadBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.ToastUtils;

import java.util.List;

class AlbumLoadCallback implements PhotoUploadBiz.PhotoUploadListener {
    final CommunicationOtherMomentsActivity activity;

    AlbumLoadCallback(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbums(List<AlbumInfo> albums) {
        this.activity.dismissLoading();
        // Only element 0 is read, and any further albums are ignored.
        this.activity.momentRequest.setCover(albums.get(0).id);
    }

    @Override
    public void onError(String msg, int code) {
        this.activity.dismissLoading();
        ToastUtils.show(this.activity, msg);
    }
}
