package com.app.dpw.city.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Holds the URL list from one bind and passes its size on each scroll event.
 */
class RefundListScrollListener extends RecyclerView.OnScrollListener {


    final RefundReasonAdapter owner;
    final ArrayList imageUrls;

    RefundListScrollListener(RefundReasonAdapter owner, ArrayList imageUrls) {
        this.owner = owner;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Uses the list's current size at scroll time.
        recyclerView.smoothScrollToPosition(imageUrls.size());
    }
}
