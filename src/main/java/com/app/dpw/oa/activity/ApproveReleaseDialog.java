/*
 * Grid layout manager for the release screen that keeps a reference to its ApproveReleaseActivity;
 * its only change from MeasuringGridLayoutManager is the vertical-scrolling override.
 */
package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

class ApproveReleaseDialog extends MeasuringGridLayoutManager {
    final ApproveReleaseActivity activity;

    ApproveReleaseDialog(ApproveReleaseActivity activity, Context context, int value) {
        super(context, value);
        this.activity = activity;
    }

    /**
     * Never scrolls vertically; the constructor arguments pass straight to
     * MeasuringGridLayoutManager.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
