/*
 * Keeps the reward RecyclerView of CityNewsAllRewardActivity scrolled toward its end as the number
 * of rewards grows.
 */
package com.app.dpw.city.activity;

import android.support.v7.widget.RecyclerView;

class AllRewardScrollListener extends RecyclerView.OnScrollListener {

    final CityNewsAllRewardActivity activity;

    /**
     * A list size is never -1, so the first onScrolled call always scrolls, even when the list is
     * empty.
     */
    private int lastCount = -1;

    AllRewardScrollListener(CityNewsAllRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolls to the end only when the number of rewards has changed.
        int count = activity.rewards.size();
        if (count != lastCount) {
            lastCount = count;
            recyclerView.smoothScrollToPosition(count);
        }
    }

}
