/*
 * Keeps a banner RecyclerView scrolled to the position equal to the activity's banner count. It
 * scrolls only during scroll events where that count differs from the last one seen.
 */
package com.app.contacts.activity;

import android.support.v7.widget.RecyclerView;

/**
 * banner列表滚动监听
 */
class BannerScrollListener extends RecyclerView.OnScrollListener {
    final MyShopReleaseGoodsBannerActivity activity;
    /**
     * Starts at -1 so the first onScrolled call always scrolls, even with zero banners, because a
     * list size is never negative.
     */
    private int lastCount = -1;

    BannerScrollListener(MyShopReleaseGoodsBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // When the banner count changes, calls rv.scrollToPosition with the current banner count.
        int count = activity.banners.size();
        if (count != lastCount) {
            lastCount = count;
            // The position is the count itself; e.g. three banners scroll to position 3.
            rv.scrollToPosition(count);
        }
    }
}
