/*
 * Dismisses the create screen's delete popup on any touch of the view it is set on, returning
 * false so the touch is not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveCreateInputTouchListener implements View.OnTouchListener {
    final OAApproveCreateActivity activity;

    ApproveCreateInputTouchListener( OAApproveCreateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        activity.deleteNoticePopup.dismiss();
        return false;
    }
}
