/*
 * Makes the keyboard's Done action act as a tap on loginText. It returns true only for Done, so
 * other actions fall through to the default handling.
 */
package com.app.dpw.city.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.loginText.performClick();
            handled = true;
        }
        return handled;
    }
}
