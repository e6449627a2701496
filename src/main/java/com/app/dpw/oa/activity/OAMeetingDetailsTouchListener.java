/*
 * Touch handler that closes the meeting details popup window on each touch, returning false so the
 * touched view still gets it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OAMeetingDetailsTouchListener implements View.OnTouchListener {
    final OAMeetingDetailsActivity activity;
    OAMeetingDetailsTouchListener(OAMeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
