/*
 * Dismisses the fragment's popup menu on any touch of the view it is attached to.
 */
package com.app.dpw.fragment;

import android.view.MotionEvent;
import android.view.View;

class CommunicationTouchListener implements View.OnTouchListener {

    final CommunicationFragment fragment;

    CommunicationTouchListener(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        fragment.popupMenu.dismiss();

        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
