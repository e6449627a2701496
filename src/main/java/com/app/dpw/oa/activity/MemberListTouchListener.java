/*
 * Closes MemberListActivity's popup window whenever a touch event reaches the attached view;
 * returning false leaves the event unconsumed.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class MemberListTouchListener implements View.OnTouchListener {
    final MemberListActivity activity;

    MemberListTouchListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();
        return false;
    }
}
