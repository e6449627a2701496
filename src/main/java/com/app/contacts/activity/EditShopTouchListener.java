/*
 * Marks any touch on the view as a user change, so that EditShopCheckedListener starts recording
 * switch changes.
 */
package com.app.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class EditShopTouchListener implements View.OnTouchListener {
    final CommunicationEditShopActivity activity;

    EditShopTouchListener(CommunicationEditShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.changed = true;
        // Returning false leaves the touch unconsumed, so the switch still toggles.
        return false;
    }
}
