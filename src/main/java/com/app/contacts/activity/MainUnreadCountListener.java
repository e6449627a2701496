/*
 * Updates MainActivity's unread badge from the unread count reported by RongIM.
 */
package com.app.contacts.activity;

import android.view.View;

import io.rong.imkit.RongIM;

class MainUnreadCountListener implements RongIM.OnReceiveUnreadCountChangedListener {
    final MainActivity activity;

    MainUnreadCountListener(MainActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onMessageIncreased(int count) {
        // Zero hides the badge. A count from 1 to 99 is shown as the number, so 42 shows "42". A
        // count of 100 or more, or a negative count, shows three dots.
        if (count == 0) {
            activity.unreadBadge.setVisibility(View.GONE);
        } else if (count > 0 && count < 100) {
            activity.unreadBadge.setVisibility(View.VISIBLE);
            activity.unreadBadge.setText(count + "");
        } else {
            activity.unreadBadge.setVisibility(View.VISIBLE);
            activity.unreadBadge.setText("···");
        }
    }
}
