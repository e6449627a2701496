/*
 * Scrolls the complaint image list to position imagePaths.size() whenever that count differs from
 * the count seen at the previous scroll event.
 */
package com.app.dpw.city.activity;

import android.support.v7.widget.RecyclerView;

class CityShopComplainReasonScrollListener extends RecyclerView.OnScrollListener {
    final CityShopComplainReasonActivity activity;
    /**
     * -1 matches no list size, so the first scroll always jumps. With 3 paths it goes to position
     * 3, then waits until the count changes.
     */
    private int lastScrolledSize = -1;

    CityShopComplainReasonScrollListener(CityShopComplainReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int size = activity.imagePaths.size();
        if (size != lastScrolledSize) {
            lastScrolledSize = size;
            recyclerView.smoothScrollToPosition(size);
        }
    }
}
