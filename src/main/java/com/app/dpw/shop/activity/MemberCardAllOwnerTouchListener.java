/*
 * Hides the soft keyboard when the all-owner screen is touched, unless the window's soft input
 * mode equals SOFT_INPUT_STATE_HIDDEN.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class MemberCardAllOwnerTouchListener implements View.OnTouchListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerTouchListener(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // A focused view is needed for its window token. With no focused view the keyboard is
            // left as it is.
            if (owner.getCurrentFocus() != null)
                owner.inputMethodManager.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false lets the touch continue to the view's normal handling.
        return false;
    }
}
