/*
 * Dismisses the activity's headIconPopup on any touch and returns false, so the touch is not
 * consumed and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class SetPersonalDataTouchListener implements View.OnTouchListener {
	private final SetPersonalDataActivity activity;

	SetPersonalDataTouchListener(SetPersonalDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.headIconPopup.dismiss();
		return false;
	}
}
