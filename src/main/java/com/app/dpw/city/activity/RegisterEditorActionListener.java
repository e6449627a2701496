/*
 * Lets the keyboard's Done action submit the registration form by clicking the register button; it
 * returns true only for Done, so other actions keep their default handling.
 */
package com.app.dpw.city.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {

    RegisterEditorActionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.registerTv.performClick();
            handled = true;
        }
        return handled;
    }
}
