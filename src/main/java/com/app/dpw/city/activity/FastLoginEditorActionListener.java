/*
 * Treats the keyboard's Done action as a tap on verifyLoginText. It returns true only in that
 * case, so other editor actions keep their default handling.
 */
package com.app.dpw.city.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FastLoginEditorActionListener implements TextView.OnEditorActionListener {
    final FastLoginActivity activity;

    FastLoginEditorActionListener(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.verifyLoginText.performClick();
            handled = true;
        }
        return handled;
    }
}
