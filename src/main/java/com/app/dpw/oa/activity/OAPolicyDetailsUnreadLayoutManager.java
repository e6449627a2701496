package com.app.dpw.oa.activity;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid layout manager for the unread member list on the policy details screen, with vertical
 * scrolling turned off.
 */
class OAPolicyDetailsUnreadLayoutManager extends MeasuringGridLayoutManager {
    final OAPolicyDetailsActivity activity;

    OAPolicyDetailsUnreadLayoutManager(OAPolicyDetailsActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
