package com.app.dpw.oa.fragment;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid for the pictures. canScrollVertically returns false, so the grid never scrolls itself.
 */
class UploadPictureLayoutManager extends MeasuringGridLayoutManager {
    final UploadPictureFragment fragment;

    UploadPictureLayoutManager(UploadPictureFragment uploadPictureFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = uploadPictureFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
