/*
 * Dismisses the log screen's popup menu on every touch event and returns false so the touch is not
 * consumed here.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class LogTouchListener implements android.view.View.OnTouchListener {
    final OALogActivity activity;

    LogTouchListener(OALogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.popupMenu.dismiss();
        return false;
    }
}
