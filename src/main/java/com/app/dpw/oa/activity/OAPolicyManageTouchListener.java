/*
 * Touch handler that closes the policy manage screen's popup window on each touch, returning false
 * so the touch is not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OAPolicyManageTouchListener implements View.OnTouchListener {
    final OAPolicyManageActivity activity;
    OAPolicyManageTouchListener(OAPolicyManageActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return false;
	}
}
