/*
 * Dismisses ApproveListActivity's task popup on each touch event reaching the attached view;
 * returning false leaves the event unconsumed, so normal handling continues.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class ApproveListFooterTouchListener implements View.OnTouchListener {
    final ApproveListActivity activity;

    ApproveListFooterTouchListener(ApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.taskPopup.dismiss();
        return false;
    }
}
