/*
 * Maps the keyboard's Done action to a click on searchTv, so pressing Done runs the same search as
 * the button.
 */
package com.app.dpw.city.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SearchNewsActivity activity;

	SearchEditorActionListener(final SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		boolean isSearch = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.searchTv.performClick();
			isSearch = true;
		}
		// Returns true only for IME_ACTION_DONE, consuming it; other actions return false and get
		// the default editor handling.
		return isSearch;
	}
}
