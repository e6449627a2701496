/*
 * Touch listener for the article editor that dismisses the activity's popup on any touch.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;

class EditorTouchListener implements View.OnTouchListener {

	final NewsCreateArticleActivity activity;

	EditorTouchListener(NewsCreateArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		// Returning false leaves the event unconsumed, so the editor still handles the touch.
		return false;
	}

}
