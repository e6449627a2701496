/*
 * Collects the result of an album photo upload. On success the progress dialog closes and
 * activity.imagePaths is replaced by a new list of the returned ids; on failure the dialog closes
 * and the error is shown.
 */
package com.app.contacts.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.api.UploadAlbumPhotos;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class NewAlbumListCallback implements UploadAlbumPhotos.UploadAlbumPhotosCallback {
    final RongNewAlbumActivity activity;

    NewAlbumListCallback(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlbumInfo> paths) {
        activity.dismissProgressDialog();
        // A fresh list replaces any earlier one, so each upload drops ids from earlier uploads;
        // for two returned photos the list holds exactly their two ids, in order.
        activity.imagePaths = new ArrayList<>();
        for (AlbumInfo p : paths) {
            activity.imagePaths.add(p.id);
        }
    }

    @Override
    public void onError(String error, int code) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, error);
    }
}
