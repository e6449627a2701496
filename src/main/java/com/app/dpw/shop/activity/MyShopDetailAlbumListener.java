/*
 * Handles an image upload from the shop detail screen, closing the upload dialog on either outcome
 * and storing the first returned image id in a field chosen by uploadType.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MyShopDetailAlbumListener implements AlbumUploadApi.AlbumListener {

    final MyShopDetailActivity activity;

    MyShopDetailAlbumListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoaded(List<AlbumInfo> items) {
        activity.dismissUploadDialog();
        // uploadType 0 writes the id to logoUrl and any other value to logoId; an empty list
        // throws IndexOutOfBoundsException.
        if (activity.uploadType == 0)
            activity.logoUrl = items.get(0).id;
        else
            activity.logoId = items.get(0).id;
    }

    @Override public void onError(String message, int code) {
        activity.dismissUploadDialog();
        ToastUtils.show(activity, message);
    }

}
