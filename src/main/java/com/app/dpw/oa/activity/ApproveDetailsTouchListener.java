/*
 * Touch handler that closes the approval details screen's refuse popup on every touch event it
 * receives.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveDetailsTouchListener implements View.OnTouchListener {
    final ApproveDetailsActivity activity;
    ApproveDetailsTouchListener(ApproveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.refusePopup.dismiss();
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
