/*
 * Handles a finished banner image upload in MyShopUploadBannerActivity. On success the returned
 * album entries go back to the caller as the activity result and the screen closes; on error only
 * a toast appears and the screen stays open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class BannerImageCallback implements AlbumUploadApi.AlbumListener {

    final MyShopUploadBannerActivity activity;

    BannerImageCallback(MyShopUploadBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> albumInfos) {
        Intent intent = new Intent();
        // The cast needs the listener to receive an ArrayList; any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("extra:img_list", (ArrayList<AlbumInfo>) albumInfos);
        activity.applyStyle(52);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }

}
