package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid layout manager for the reviewer grid on the task release screen, with vertical
 * scrolling turned off.
 */
class OATaskReleaseReviewerLayoutManager extends MeasuringGridLayoutManager {
    final OATaskReleaseActivity activity;

    OATaskReleaseReviewerLayoutManager(OATaskReleaseActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
