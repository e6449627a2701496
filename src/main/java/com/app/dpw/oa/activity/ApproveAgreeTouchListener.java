/*
 * Dismisses ApproveDetailsActivity's agree popup on every touch event that reaches the attached
 * view, then returns false so the view still handles the event itself.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveAgreeTouchListener implements View.OnTouchListener {
    final ApproveDetailsActivity activity;

    ApproveAgreeTouchListener(ApproveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.agreePopup.dismiss();
        return false;
    }
}
