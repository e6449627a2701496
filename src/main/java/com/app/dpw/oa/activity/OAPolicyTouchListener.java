/*
 * Touch handler that closes the policy screen's popup menu on each touch without consuming it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OAPolicyTouchListener implements View.OnTouchListener {
    final OAPolicyActivity activity;
    OAPolicyTouchListener(OAPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupMenu.dismiss();
		return false;
	}
}
