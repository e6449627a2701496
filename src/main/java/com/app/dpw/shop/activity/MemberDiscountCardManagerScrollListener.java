/*
 * Keeps every owner row's view cached while scrolling by setting the RecyclerView's view cache
 * size to the current owner count on each scroll event.
 */
package com.app.dpw.shop.activity;

import android.support.v7.widget.RecyclerView;

class MemberDiscountCardManagerScrollListener extends RecyclerView.OnScrollListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardManagerScrollListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        recyclerView.setItemViewCacheSize(activity.owners.size());
    }

}
