/*
 * Touch handler that closes the vote details popup on each touch, returning false so the touched
 * view still gets it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OAVoteDetailsTouchListener implements View.OnTouchListener {
    final OAVoteDetailsActivity activity;
    OAVoteDetailsTouchListener(OAVoteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popup.dismiss();
		return false;
	}
}
