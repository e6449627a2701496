/*
 * Receives the upload result for a picked image in MyShopInitActivity. It stores the first
 * returned album id as licenceUrl when pickedImageType is 0, and as logoUrl otherwise. Both
 * outcomes hide the upload dialog.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi.AlbumListener;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ShopAlbumListener implements AlbumListener {
    final MyShopInitActivity activity;

    ShopAlbumListener(MyShopInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> albums) {
        activity.hideUploadDialog();
        if (activity.pickedImageType == 0) {
            // Only the first album's id is kept, and an empty list throws
            // IndexOutOfBoundsException here.
            activity.licenceUrl = albums.get(0).id;
        } else {
            activity.logoUrl = albums.get(0).id;
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        activity.hideUploadDialog();
        ToastUtils.show(activity, errorMessage);
    }
}
