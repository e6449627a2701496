package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Third grid layout manager on the task release screen; f() is fixed to false.
 */
class OATaskReleaseThirdLayoutManager extends MeasuringGridLayoutManager {
    final OATaskReleaseActivity activity;

    OATaskReleaseThirdLayoutManager(OATaskReleaseActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
