/*
 * Dismisses the radio input box screen's delete popup on every touch event and returns false so
 * the touch passes on to other handlers.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveRadioInputboxTouchListener implements android.view.View.OnTouchListener {
    final OAApproveCreateRadioInputboxActivity activity;

    ApproveRadioInputboxTouchListener(OAApproveCreateRadioInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.deletePopup.dismiss();
        return false;
    }
}
