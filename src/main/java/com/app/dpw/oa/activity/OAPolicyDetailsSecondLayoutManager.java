package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Second grid layout manager on the policy details screen; f() is fixed to false.
 */
class OAPolicyDetailsSecondLayoutManager extends MeasuringGridLayoutManager {
    final OAPolicyDetailsActivity activity;

    OAPolicyDetailsSecondLayoutManager(OAPolicyDetailsActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
