/*
 * Receives the reply to a photo upload for the business-card editor and writes the result into the
 * activity's shared state. On success it records the first returned photo's id in photoUrl, which
 * SaveConfirmListener later passes to editMemcard.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class AlbumCallback implements AlbumUploadApi.AlbumListener {

    final SettingCreateBusinessCardActivity activity;

    AlbumCallback(SettingCreateBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> photos) {
        // The dialog is hidden on both outcomes, so it never stays up once a reply arrives.
        activity.hideLoadingDialog();

        // A pickSource of 0 means the reply is not stored. This matches the same check in
        // CardPhotoCropCallback.
        if (activity.pickSource != 0) {
            // Expects at least one photo in the list, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            activity.photoUrl = photos.get(0).id;
        }
    }

    @Override
    public void onError(String errorDesc, int errorNum) {
        activity.hideLoadingDialog();
        ToastUtils.show(activity, errorDesc);
    }
}
