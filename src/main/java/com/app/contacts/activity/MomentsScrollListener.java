/*
 * Tells the moments adapter whether the list is flinging, so it can tell fast scrolling apart from
 * idle or finger-driven scrolling.
 */
package com.app.contacts.activity;

import android.widget.AbsListView;

class MomentsScrollListener implements AbsListView.OnScrollListener {
    final CommunicationMomentsActivity activity;

    MomentsScrollListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only SCROLL_STATE_FLING sets the flag. Idle and touch scrolling both clear it, and an
        // unknown state leaves it unchanged.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.adapter.setFlinging(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.adapter.setFlinging(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                activity.adapter.setFlinging(true);
                break;
            default:
                break;
        }
    }

    /**
     * Scroll positions are not used; only the state changes above matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
