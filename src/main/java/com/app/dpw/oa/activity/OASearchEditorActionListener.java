/*
 * Editor action handler for the search field that turns the keyboard's Done action into a click on
 * the search button.
 */
package com.app.dpw.oa.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class OASearchEditorActionListener implements TextView.OnEditorActionListener {
    final OASearchActivity activity;
    OASearchEditorActionListener(OASearchActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.searchButton.performClick();
			// Returning true marks Done as handled; any other action returns false and keeps its
			// default handling.
			return true;
		}
		return false;
	}
}
