/*
 * Marks the nearby checkbox as touched by the user, so its check listener starts sending updates.
 * Returning false lets the touch go on normally.
 */
package com.app.dpw.setting.activity;

import android.view.MotionEvent;
import android.view.View;

class PrivacyNearbyTouchListener implements View.OnTouchListener {
    final SettingPrivacyActivity activity;

    PrivacyNearbyTouchListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.nearbyChecked = true;
        return false;
    }
}
