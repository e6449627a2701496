/*
 * Touch handler that closes the task details popup window on each touch, returning false so the
 * touch is not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OATaskDetailsTouchListener implements View.OnTouchListener {
    final OATaskDetailsActivity activity;
    OATaskDetailsTouchListener(OATaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
