package com.app.contacts.activity;

import android.support.v7.widget.RecyclerView;

/**
 * banner列表滚动监听
 */
class BannerScrollListener extends RecyclerView.OnScrollListener {
    final MyShopReleaseGoodsBannerActivity activity;

    BannerScrollListener(MyShopReleaseGoodsBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // Every scroll event calls rv.scrollToPosition with the current banner count.
        rv.scrollToPosition(activity.banners.size());
    }
}
