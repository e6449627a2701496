package com.app.dpw.oa.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Called on every scroll step of the leave screen's picture list.
 */
class LeaveScrollListener extends RecyclerView.OnScrollListener {
    final OALeaveActivity activity;
    private int lastCount = -1;

    LeaveScrollListener(OALeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        super.onScrolled(recyclerview, dx, dy);
        // Passes the current bitmap count to the view's scrollToPosition when the count has changed.
        int count = activity.bitmaps.size();
        if (count != lastCount) {
            lastCount = count;
            recyclerview.scrollToPosition(count);
        }
    }
}
