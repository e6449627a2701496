/*
 * Closes ApproveListActivity's notice popup whenever the attached view sees a touch event, and
 * returns false so the touch is not swallowed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveListHeaderTouchListener implements View.OnTouchListener {
    final ApproveListActivity activity;

    ApproveListHeaderTouchListener(ApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.noticePopup.dismiss();
        return false;
    }
}
