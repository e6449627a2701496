/*
 * Dismisses the permission popup on any touch and returns false, so the event is not consumed and
 * the view still handles it.
 */
package com.app.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {

    final RongStrangerPersonDetailActivity activity;

    TouchDismissListener(RongStrangerPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.permissionPopup.dismiss();
        return false;
    }
}
