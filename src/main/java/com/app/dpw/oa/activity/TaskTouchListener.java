/*
 * Touch handler that closes the task screen's popup on each touch without consuming it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class TaskTouchListener implements View.OnTouchListener {
    final TaskActivity activity;
    TaskTouchListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popup.dismiss();
		return false;
	}
}
