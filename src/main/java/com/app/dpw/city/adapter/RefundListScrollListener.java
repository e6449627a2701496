package com.app.dpw.city.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Holds the URL list from one bind and passes its last index when the strip is laid out.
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
        // Only after a layout pass (no scroll delta): moves to the last photo of this bind.
        if (dx == 0 && dy == 0 && !imageUrls.isEmpty()) {
            recyclerView.smoothScrollToPosition(imageUrls.size() - 1);
        }
    }
}
