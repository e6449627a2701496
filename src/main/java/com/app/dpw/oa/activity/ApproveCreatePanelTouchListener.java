/*
 * Dismisses the create screen's task details popup on any touch of the view it is set on, without
 * consuming the touch.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveCreatePanelTouchListener implements View.OnTouchListener {
    final OAApproveCreateActivity activity;

    ApproveCreatePanelTouchListener( OAApproveCreateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        activity.taskDetailsPopup.dismiss();
        return false;
    }
}
