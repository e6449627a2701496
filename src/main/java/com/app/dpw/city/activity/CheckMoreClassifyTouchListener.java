/*
 * Dismisses the activity's classifyPopup on any touch and returns false, so the touch is not
 * consumed and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CheckMoreClassifyTouchListener implements View.OnTouchListener {
	private final CityCheckMoreActivity activity;

	CheckMoreClassifyTouchListener(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.classifyPopup.dismiss();
		return false;
	}
}
