/*
 * Any touch on the view it is attached to dismisses noPermissionPopup; returning false lets the
 * view go on handling the event.
 */
package com.app.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class PersonDetailTouchListener implements View.OnTouchListener {
    final RongPersonDetailActivity activity;

    PersonDetailTouchListener(RongPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.noPermissionPopup.dismiss();
        return false;
    }
}
