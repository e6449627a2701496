/*
 * Closes the video player with RESULT_OK on a finger-down; other touch actions do nothing, and
 * returning false leaves the event unconsumed.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

class TouchFinishListener implements View.OnTouchListener {

    final RongVedioPlayActivity activity;

    TouchFinishListener(RongVedioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return false;
    }

}
