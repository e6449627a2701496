/*
 * Dismisses the activity's serverPopup on any touch and returns false, so the touch is not
 * consumed and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CheckMoreServerTouchListener implements View.OnTouchListener {
	private final CityCheckMoreActivity activity;

	CheckMoreServerTouchListener(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.serverPopup.dismiss();
		return false;
	}
}
