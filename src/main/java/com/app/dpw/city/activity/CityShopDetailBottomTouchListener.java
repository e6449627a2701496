/*
 * Closes the shop detail screen's collect popup on any touch of its view. Returning false leaves
 * the touch for the view's own handling.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CityShopDetailBottomTouchListener implements View.OnTouchListener {
    final CityShopDetailActivity activity;

    CityShopDetailBottomTouchListener(CityShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.collectPopup.dismiss();
        return false;
    }
}
