/*
 * Dismisses the event screen's popup window on each touch event and returns false so the touch is
 * not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class EventTouchListener implements android.view.View.OnTouchListener {
    final OAEventActivity activity;

    EventTouchListener(OAEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.popupWindow.dismiss();
        return false;
    }
}
