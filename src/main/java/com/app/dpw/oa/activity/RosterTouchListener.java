/*
 * Touch handler that closes the roster screen's popup window on each touch without consuming it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class RosterTouchListener implements View.OnTouchListener {
    final RosterActivity activity;
    RosterTouchListener(RosterActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
