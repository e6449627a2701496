/*
 * Touch handler that closes the sign-in screen's popup window on each touch, returning false so
 * the touch passes on.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OASignInTouchListener implements View.OnTouchListener {
    final OASignInActivity activity;
    OASignInTouchListener(OASignInActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
