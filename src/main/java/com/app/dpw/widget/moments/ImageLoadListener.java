package com.app.dpw.widget.moments;

import android.graphics.Bitmap;
import android.view.View;

import com.app.library.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the fragment's spinner while the photo loads; when it is in, lets the zoom follow it.
 */
class ImageLoadListener extends SimpleImageLoadingListener {

    final ImageDetailFragment fragment;

    ImageLoadListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.getActivity() != null) {
            ToastUtils.show(fragment.getActivity(), "图片加载失败");
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.photoViewAttacher.update();
    }
}
