/*
 * Dismisses the number input box screen's delete dialog on every touch event and returns false,
 * leaving the touch for other handlers.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveNumberInputboxTouchListener implements android.view.View.OnTouchListener {
    final OAApproveCreateNumberInputboxActivity activity;

    ApproveNumberInputboxTouchListener(OAApproveCreateNumberInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.deleteDialog.dismiss();
        return false;
    }
}
