/*
 * Closes the head-icon popup on any touch of the view it is attached to. Returning false leaves
 * the event unconsumed, so the view's normal touch handling still runs.
 */
package com.app.dpw.setting.activity;

import android.view.MotionEvent;
import android.view.View;

class HeadIconTouchListener implements View.OnTouchListener {

    final SettingModifyHeadIconActivity activity;

    HeadIconTouchListener(SettingModifyHeadIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.headIconPopup.dismiss();
        return false;
    }
}
