/*
 * Reloads MeetingActivity's list from page 1 on click, setting the activity's page counter before
 * meetingLoader loads that page.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class MeetingClickListener implements View.OnClickListener {
    final MeetingActivity activity;

    MeetingClickListener(MeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.meetingLoader.loadMeetingPage(activity.page);
    }
}
