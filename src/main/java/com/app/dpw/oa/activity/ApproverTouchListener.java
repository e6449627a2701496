/*
 * Dismisses the approver screen's action sheet on every touch event and returns false so the event
 * is not consumed here.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproverTouchListener implements android.view.View.OnTouchListener {
    final OAApproverActivity activity;

    ApproverTouchListener(OAApproverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.actionSheet.dismiss();
        return false;
    }
}
