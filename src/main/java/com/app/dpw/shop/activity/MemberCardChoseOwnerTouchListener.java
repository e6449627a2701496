/*
 * Hides the soft keyboard when the owner-choosing screen's view is touched, while letting the
 * touch go on to its normal handling.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class MemberCardChoseOwnerTouchListener implements View.OnTouchListener {

    final MemberCardChoseOwnerActivity activity;

    MemberCardChoseOwnerTouchListener(
            MemberCardChoseOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // softInputMode holds both state and adjust flags, so the hide is skipped only when the
        // whole value equals SOFT_INPUT_STATE_HIDDEN.
        if (activity.getWindow().getAttributes().softInputMode !=
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Without a focused view there is no window token to pass, so nothing is hidden.
            if (activity.getCurrentFocus() != null)
                activity.inputMethodManager.hideSoftInputFromWindow(activity
                                                                            .getCurrentFocus()
                                                                            .getWindowToken(),
                                                                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

}
