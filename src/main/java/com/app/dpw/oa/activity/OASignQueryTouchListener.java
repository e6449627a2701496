/*
 * Touch handler that closes the sign query screen's condition popup on each touch, without
 * consuming the touch.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OASignQueryTouchListener implements View.OnTouchListener {
    final OASignQueryActivity activity;
    OASignQueryTouchListener(OASignQueryActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.conditionPopup.dismiss();
		return false;
	}
}
