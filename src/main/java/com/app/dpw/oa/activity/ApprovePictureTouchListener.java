/*
 * Dismisses the picture screen's delete dialog on every touch event and returns false so this
 * listener does not consume the touch.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApprovePictureTouchListener implements android.view.View.OnTouchListener {
    final OAApproveCreatePictureActivity activity;

    ApprovePictureTouchListener(OAApproveCreatePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.deleteDialog.dismiss();
        return false;
    }
}
