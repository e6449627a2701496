package com.app.dpw.oa.fragment;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid for the approve avatars. canScrollVertically returns false, so the grid never scrolls itself.
 */
class ApproveAvatarLayoutManager extends MeasuringGridLayoutManager {
    final OAApproveAvatarFragment fragment;

    ApproveAvatarLayoutManager(OAApproveAvatarFragment oAApproveAvatarFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = oAApproveAvatarFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
