/*
 * Marks the friend-phone checkbox as touched by the user, so its check listener starts sending
 * updates. Returning false lets the touch go on normally.
 */
package com.app.dpw.setting.activity;

import android.view.MotionEvent;
import android.view.View;

class PrivacyFriendPhoneTouchListener implements View.OnTouchListener {
    final SettingPrivacyActivity activity;

    PrivacyFriendPhoneTouchListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.phoneChecked = true;
        return false;
    }
}
