package com.app.dpw.city.activity;

import android.support.v7.widget.RecyclerView;

class AllRewardScrollListener extends RecyclerView.OnScrollListener {

    final CityNewsAllRewardActivity activity;

    AllRewardScrollListener(CityNewsAllRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Called on every scroll callback with the current number of rewards.
        recyclerView.smoothScrollToPosition(activity.rewards.size());
    }

}
