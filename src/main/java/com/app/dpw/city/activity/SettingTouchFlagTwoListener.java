/*
 * Sets receiveOaRemind on any touch of its view, which lets SettingSwitchTwoListener send its
 * changes; returning false passes the touch on to the view.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class SettingTouchFlagTwoListener implements View.OnTouchListener {

    final CityMessageBoxSettingActivity activity;

    SettingTouchFlagTwoListener(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.receiveOaRemind = true;
        return false;
    }

}
