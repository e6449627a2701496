/*
 * Dismisses the activity's morePopup on any touch and returns false, so the touch is not consumed
 * and the view's own handling still runs.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CompanyDetailTouchListener implements View.OnTouchListener {
	private final CityCompanyDetailActivity activity;

	CompanyDetailTouchListener(CityCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.morePopup.dismiss();
		return false;
	}
}
