/*
 * Any touch on the attached view dismisses activity.popup; returning false leaves the event for
 * the view's own handling.
 */
package com.app.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class PictureTouchListener implements View.OnTouchListener {
    final RongPictureActivity activity;

    PictureTouchListener(RongPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popup.dismiss();
        return false;
    }
}
