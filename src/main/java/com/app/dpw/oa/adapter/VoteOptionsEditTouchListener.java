/*
 * Records which option row was last touched, read from the EditText's Integer tag when the finger
 * lifts. Returning false leaves the touch to the field's normal handling, so the field still gains
 * focus.
 */
package com.app.dpw.oa.adapter;

import android.view.MotionEvent;
import android.view.View;

class VoteOptionsEditTouchListener implements View.OnTouchListener {
    final VoteOptionsEditAdapter adapter;

    VoteOptionsEditTouchListener(VoteOptionsEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusedPosition = (Integer) v.getTag();
        }
        return false;
    }
}
