/*
 * Dismisses the input box screen's delete dialog on every touch event, and returns false so this
 * listener does not consume the touch.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveInputboxTouchListener implements android.view.View.OnTouchListener {
    final OAApproveCreateInputboxActivity activity;

    ApproveInputboxTouchListener(OAApproveCreateInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.deleteDialog.dismiss();
        return false;
    }
}
