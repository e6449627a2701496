/*
 * Turns the product image loaded for sharing into a saved file reference in
 * ShareGoodsDetailActivity.shareDescription. When loading fails or yields no bitmap, it falls back
 * to the launcher icon. Start and cancel events are ignored, so a cancelled load leaves the field
 * as it was.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.app.dpw.R;
import com.app.library.utils.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 分享图片加载监听器。
 *
 */
class ShareImageLoadListener implements ImageLoadingListener {
    final ShareGoodsDetailActivity activity;

    ShareImageLoadListener(ShareGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The fallback ignores imageUri and failReason, which is why onLoadingComplete can pass a
        // null reason.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        activity.shareDescription = ImageUtils.saveBitmap(activity,bitmap);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            activity.shareDescription = ImageUtils.saveBitmap(activity,bitmap);
        } else {
            // A null bitmap is routed through the failure path so the field is still set.
            onLoadingFailed(imageUri, view, (FailReason) null);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
