/*
 * Dismisses the activity's nearPopup on any touch and returns false, so the touch is not consumed
 * and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CheckMoreNearTouchListener implements View.OnTouchListener {
	private final CityCheckMoreActivity activity;

	CheckMoreNearTouchListener(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.nearPopup.dismiss();
		return false;
	}
}
