/*
 * Touch handler that closes the log query screen's popup helper on each touch, returning false so
 * the touch is not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OALogQueryTouchListener implements View.OnTouchListener {
    final OALogQueryActivity activity;
    OALogQueryTouchListener(OALogQueryActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupHelper.dismiss();
		return false;
	}
}
