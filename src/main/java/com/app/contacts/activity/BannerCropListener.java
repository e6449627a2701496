/*
 * Each cropped photo is shown as a new banner at index banners.size(), the slot after the existing
 * banners. The take-photo button is hidden once the banner count reaches five.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;

/**
 * 编辑banner图片
 */
class BannerCropListener implements CropPhotoHelper.CropCallback {
    final MyShopReleaseGoodsBannerActivity activity;

    BannerCropListener(MyShopReleaseGoodsBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri uri, Bitmap croppedImage) {
        activity.showBanner(activity.banners.size(), croppedImage);
        // The size is read again after showBanner, and the button is hidden only when that count
        // is exactly 5.
        if (activity.banners.size() == 5) {
            activity.findViewById(R.id.take_photo_iv).setVisibility(View.GONE);
        }
    }
}
