package com.app.dpw.city.activity;

import android.support.v7.widget.RecyclerView;

class ArticleScrollListener extends RecyclerView.OnScrollListener {

    final CityNewsArticleDetailActivity activity;

    ArticleScrollListener(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Called on layout changes (no scroll offset) with the current number of rewards.
        if (dx == 0 && dy == 0) {
            recyclerView.smoothScrollToPosition(activity.rewards.size());
        }
    }

}
