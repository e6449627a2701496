/*
 * Image-loader callback that multiplies each loaded thumbnail's drawable by a grey of 238 in every
 * channel. That scales each colour channel to 238/255, about 93 percent, so pure white 255 becomes
 * 238.
 */
package com.app.dpw.widget.release_moment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

// Tints each loaded thumbnail with a light grey.
class TintOnLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final LocalAlbumDetailActivity activity;

    TintOnLoadListener(LocalAlbumDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty URI skips the tint. A view that is not an ImageView, or one with no drawable,
     * throws inside the try, and the catch logs the exception and ignores it.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        if (!TextUtils.isEmpty(imageUri)) {
            try {
                ImageView imageView = (ImageView) view;
                Drawable drawable = imageView.getDrawable();
                // The colour filter is set on the drawable itself, not on the ImageView.
                drawable.setColorFilter(Color.argb(255, 238, 238, 238), PorterDuff.Mode.MULTIPLY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
