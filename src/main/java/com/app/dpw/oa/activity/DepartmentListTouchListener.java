/*
 * Dismisses DepartmentListActivity's popup window on any touch event reaching the attached view;
 * returning false lets the view handle the touch as usual.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class DepartmentListTouchListener implements View.OnTouchListener {
    final DepartmentListActivity activity;

    DepartmentListTouchListener(DepartmentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();
        return false;
    }
}
