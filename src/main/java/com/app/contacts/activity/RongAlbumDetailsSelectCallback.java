/*
 * Chains photo upload to album insertion. Once the uploads succeed, it hides the progress and
 * collects the returned ids in the order received. It then asks addPhotosApi to add them to the
 * album activity.albumInfo.id. On failure it hides the progress and shows the reason.
 */
package com.app.contacts.activity;

import com.app.dpw.api.UploadAlbumPhotos.UploadAlbumPhotosCallback;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class RongAlbumDetailsSelectCallback implements UploadAlbumPhotosCallback {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsSelectCallback(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlbumInfo> infos) {
        activity.hideUploadProgress();
        List<String> ids = new ArrayList<>();
        for (AlbumInfo info : infos) {
            ids.add(info.id);
        }
        activity.addPhotosApi.addAlbumPhotos(ids, activity.albumInfo.id);
    }

    @Override
    public void onError(String reason, int code) {
        activity.hideUploadProgress();
        ToastUtils.show(activity, reason);
    }

}
