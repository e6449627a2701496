/*
 * Dismisses the activity's popup on any touch event.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击消失监听事件。
 *
 */
class CompanyTouchListener implements View.OnTouchListener {
	final CompanyDetailActivity activity;

	CompanyTouchListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
