package com.app.contacts.activity;

import android.support.v7.widget.RecyclerView;

class ComplainReasonScrollListener extends RecyclerView.OnScrollListener {
    final RongPersonSettingComplainReasonActivity activity;
    private int lastCount = -1;

    ComplainReasonScrollListener(RongPersonSettingComplainReasonActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs after the parent handler and, only when the imagePaths count has changed since the
     * last callback, passes that count.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int count = activity.imagePaths.size();
        if (count != lastCount) {
            lastCount = count;
            recyclerView.scrollToPosition(count);
        }
    }
}
