package com.app.dpw.oa.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * On ACTION_UP, stores the touched row's position tag as the focused position. Returning false
 * lets the EditText still handle the touch.
 */
class EditTouchListener implements View.OnTouchListener {
    final ApproveReleaseAdapter adapter;

    EditTouchListener(ApproveReleaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.adapter.focusedPosition = (Integer) v.getTag();
        }
        return false;
    }
}
