/*
 * Closes the bind-phone screen's keyboard popup on any touch. It returns false so the touched view
 * still handles the event normally.
 */
package com.app.dpw.setting.activity;

import android.view.MotionEvent;
import android.view.View;

class ModifyPhoneTouchListener implements View.OnTouchListener {

    final SettingModifyBindPhoneActivity activity;

    ModifyPhoneTouchListener(SettingModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.keyboardPopup.dismiss();
        return false;
    }
}
