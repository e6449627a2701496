package com.app.dpw.oa.fragment;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid for the approver avatars. canScrollVertically returns false, so the grid never scrolls itself.
 */
class ApproverAvatarLayoutManager extends MeasuringGridLayoutManager {
    final OAAddApproverAvatarFragment fragment;

    ApproverAvatarLayoutManager(OAAddApproverAvatarFragment oAAddApproverAvatarFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = oAAddApproverAvatarFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
