/*
 * Grid layout manager used on the release screen that matches ApproveReleaseDialog in behaviour;
 * it adds only the vertical-scrolling override and a reference to the owning
 * ApproveReleaseActivity.
 */
package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

class ApproveReleaseOtherDialog extends MeasuringGridLayoutManager {
    final ApproveReleaseActivity activity;

    ApproveReleaseOtherDialog(ApproveReleaseActivity activity, Context context, int value) {
        super(context, value);
        this.activity = activity;
    }

    /**
     * Like ApproveReleaseDialog, never scrolls vertically; the arguments go unchanged to
     * MeasuringGridLayoutManager.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
