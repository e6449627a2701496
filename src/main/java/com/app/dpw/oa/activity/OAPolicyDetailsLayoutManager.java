package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid layout manager for the policy details screen, with vertical scrolling turned off.
 */
class OAPolicyDetailsLayoutManager extends MeasuringGridLayoutManager {
    final OAPolicyDetailsActivity activity;

    OAPolicyDetailsLayoutManager(OAPolicyDetailsActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    /**
     * Always false, whatever the base class would return.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
