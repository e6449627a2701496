/*
 * Dismisses the leave screen's type popup on each touch event and returns false so the touch is
 * not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class LeaveTouchListener implements android.view.View.OnTouchListener {
    final OALeaveActivity activity;

    LeaveTouchListener(OALeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.typePopup.dismiss();
        return false;
    }
}
