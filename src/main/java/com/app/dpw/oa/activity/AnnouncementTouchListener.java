/*
 * Dismisses the activity's popup on any touch of the view it is attached to, and returns false so
 * the touch still reaches other handlers.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class AnnouncementTouchListener implements android.view.View.OnTouchListener {
    final AnnouncementActivity activity;

    AnnouncementTouchListener(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.popup.dismiss();
        return false;
    }
}
