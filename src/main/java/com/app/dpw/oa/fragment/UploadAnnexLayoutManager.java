package com.app.dpw.oa.fragment;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid for the attachments. canScrollVertically returns false, so the grid never scrolls itself.
 */
class UploadAnnexLayoutManager extends MeasuringGridLayoutManager {
    final UploadAnnexFragment fragment;

    UploadAnnexLayoutManager(UploadAnnexFragment uploadAnnexFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = uploadAnnexFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
