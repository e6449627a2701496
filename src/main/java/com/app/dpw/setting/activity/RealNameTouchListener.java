/*
 * Dismisses the real-name screen's verify-again popup on any touch of the view it is set on.
 * Returning false leaves the event unconsumed.
 */
package com.app.dpw.setting.activity;

import android.view.MotionEvent;
import android.view.View;

class RealNameTouchListener implements View.OnTouchListener {
    final SettingRealNameActivity activity;

    RealNameTouchListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.verifyAgainPopup.dismiss();
        return false;
    }
}
