/*
 * Touch handler that closes the task list's popup menu on each touch, returning false so the view
 * still handles it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OATaskListTouchListener implements View.OnTouchListener {
    final OATaskListActivity activity;
    OATaskListTouchListener(OATaskListActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupMenu.dismiss();
		return false;
	}
}
