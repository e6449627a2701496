package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Second grid layout manager on the task release screen; f() is fixed to false.
 */
class OATaskReleaseSecondLayoutManager extends MeasuringGridLayoutManager {
    final OATaskReleaseActivity activity;

    OATaskReleaseSecondLayoutManager(OATaskReleaseActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
