package com.app.contacts.activity;

import android.support.v7.widget.RecyclerView;

class ComplainReasonScrollListener extends RecyclerView.OnScrollListener {
    final RongPersonSettingComplainReasonActivity activity;

    ComplainReasonScrollListener(RongPersonSettingComplainReasonActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs on every scroll callback, after the parent handler, and passes the current
     * imagePaths count.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        recyclerView.scrollToPosition(activity.imagePaths.size());
    }
}
