package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.app.dpw.R;
import com.app.library.utils.ImageUtils;

/**
 * 分享图片加载监听器。
 *
 */
class ShareImageLoadListener implements com.e.a.b.f.a_2 {
    final ShareGoodsDetailActivity activity;

    ShareImageLoadListener(ShareGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    /**
     * Fallback: the launcher icon is converted so shareDescription still gets a value when loading
     * fails.
     */
    @Override
    public void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        activity.shareDescription = ImageUtils.convertBitmap(activity,bitmap);
    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        // A null bitmap is handled as a failure, with a null reason, so the fallback icon is used.
        if (bitmap != null) {
            activity.shareDescription = ImageUtils.convertBitmap(activity,bitmap);
        } else {
            a(imageUri, view, (com.e.a.b.a.b_2) null);
        }
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
