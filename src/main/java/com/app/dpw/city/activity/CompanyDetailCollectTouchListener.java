/*
 * Dismisses the activity's collectPopup on any touch and returns false, so the touch is not
 * consumed and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CompanyDetailCollectTouchListener implements View.OnTouchListener {
	private final CityCompanyDetailActivity activity;

	CompanyDetailCollectTouchListener(CityCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.collectPopup.dismiss();
		return false;
	}
}
