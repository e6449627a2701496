/*
 * Dismisses the pay password screen's popup on any touch of the view it is set on. Returning false
 * leaves the event unconsumed for normal handling.
 */
package com.app.dpw.setting.activity;

import android.view.MotionEvent;
import android.view.View;

class PayPasswordTouchListener implements View.OnTouchListener {
    final SettingPayPasswordActivity activity;

    PayPasswordTouchListener(SettingPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.popup.dismiss();
        return false;
    }
}
