/*
 * On each scroll event, sets the RecyclerView's view cache size to the number of customer-service
 * entries, so every row's view stays cached rather than being rebound.
 */
package com.app.dpw.shop.activity;

import android.support.v7.widget.RecyclerView;

class MyShopAddShopkeeperScrollListener extends RecyclerView.OnScrollListener {

    final MyShopAddShopkeeperAndCustomServiceActivity activity;

    MyShopAddShopkeeperScrollListener(
            MyShopAddShopkeeperAndCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        recyclerView.setItemViewCacheSize(activity.customServiceList.size());
    }

}
