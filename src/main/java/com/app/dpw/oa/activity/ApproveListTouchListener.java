/*
 * Dismisses the approval list's details popup on each touch event and returns false so the event
 * is not consumed here.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveListTouchListener implements android.view.View.OnTouchListener {
    final OAApproveListActivity activity;

    ApproveListTouchListener(OAApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.detailsPopup.dismiss();
        return false;
    }
}
