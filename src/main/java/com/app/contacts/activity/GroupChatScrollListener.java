/*
 * Tracks whether the contact list in CommuAddGroupChatActivity is moving: isScrolling is true
 * during touch scroll and fling and false when idle. GroupMemberCheckListener reads that flag and
 * ignores checkbox changes while it is true.
 */
package com.app.contacts.activity;

import android.widget.AbsListView;

class GroupChatScrollListener implements AbsListView.OnScrollListener{

    final CommuAddGroupChatActivity activity;

    GroupChatScrollListener(CommuAddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.isScrolling = false;
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.isScrolling = true;
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                activity.isScrolling = true;
                break;
        }
        // The adapter is refreshed on every state change, idle included, so rows are bound again
        // once isScrolling holds its new value.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
