/*
 * Touch handler that closes the report screen's popup window on each touch without consuming it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ReportTouchListener implements View.OnTouchListener {
    final ReportActivity activity;
    ReportTouchListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
