/*
 * Dismisses MeetingActivity's popup window on each touch event at the attached view, returning
 * false so the event keeps its normal path.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class MeetingTouchListener implements View.OnTouchListener {
    final MeetingActivity activity;

    MeetingTouchListener(MeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();
        return false;
    }
}
