/*
 * Scroll listener for the banner picker's RecyclerView that keeps its item view cache as large as
 * the activity's current number of image paths.
 */
package com.app.dpw.shop.activity;

import android.support.v7.widget.RecyclerView;

class BannerScrollListener extends RecyclerView.OnScrollListener {

    final MyShopUploadBannerActivity activity;

    BannerScrollListener(MyShopUploadBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cache size is reset on every scroll, so it follows the list as paths are added or
        // removed.
        recyclerView.setItemViewCacheSize(activity.imagePaths.size());
    }

}
