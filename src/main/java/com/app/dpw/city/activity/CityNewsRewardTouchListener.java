/*
 * Closes the reward screen's other-amount popup on any touch of its view, returning false so the
 * touch is passed on to the view as usual.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CityNewsRewardTouchListener implements View.OnTouchListener {
    final CityNewsRewardActivity activity;

    CityNewsRewardTouchListener(CityNewsRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.otherAmountPopup.dismiss();
        return false;
    }
}
