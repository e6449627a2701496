/*
 * Makes sure the share screen ends up with a picture file path: a loaded image is saved through
 * ImageUtils.saveBitmap into sharePicPath, and a failed load or a null bitmap saves the launcher
 * icon instead. Start and cancel events are ignored.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.app.dpw.R;
import com.app.library.utils.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShareImageLoadListener implements ImageLoadingListener {

    final ShareActivity activity;

    ShareImageLoadListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        activity.sharePicPath = ImageUtils.saveBitmap(activity, bitmap);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            activity.sharePicPath = ImageUtils.saveBitmap(activity, loadedImage);
        } else {
            // A completed load with no bitmap is treated like a failure, so the launcher icon is
            // saved in its place; onLoadingFailed never reads the FailReason, so passing null is
            // enough.
            onLoadingFailed(imageUri, view, (FailReason) null);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
