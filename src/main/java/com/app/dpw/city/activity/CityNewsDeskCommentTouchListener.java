/*
 * Closes the news desk detail screen's collect popup on any touch of its view, then returns false
 * so the touch still reaches the view's own handling.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CityNewsDeskCommentTouchListener implements View.OnTouchListener {
    final CityNewsDeskDetailActivity activity;

    CityNewsDeskCommentTouchListener(CityNewsDeskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.collectPopup.dismiss();
        return false;
    }
}
