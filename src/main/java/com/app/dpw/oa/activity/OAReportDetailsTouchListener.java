/*
 * Touch handler that closes the report details screen's announce popup on each touch, returning
 * false so the view still handles it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OAReportDetailsTouchListener implements View.OnTouchListener {
    final OAReportDetailsActivity activity;
    OAReportDetailsTouchListener(OAReportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.announcePopup.dismiss();
		return false;
	}
}
