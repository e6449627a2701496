/*
 * Dismisses the date screen's delete dialog on any touch of the view it is set on, returning false
 * so the touch is not consumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveDateTouchListener implements View.OnTouchListener {
    final OAApproveCreateDateActivity activity;

    ApproveDateTouchListener( OAApproveCreateDateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        activity.deleteDialog.dismiss();
        return false;
    }
}
