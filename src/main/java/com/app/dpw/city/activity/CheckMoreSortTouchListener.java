/*
 * Dismisses the activity's sortPopup on any touch and returns false, so the touch is not consumed
 * and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CheckMoreSortTouchListener implements View.OnTouchListener {
	private final CityCheckMoreActivity activity;

	CheckMoreSortTouchListener(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.sortPopup.dismiss();
		return false;
	}
}
