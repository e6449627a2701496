/*
 * Closes the shop-type popup on any touch of the watched view and returns false, so the touch
 * still reaches normal handling.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;

class MyOpenShopTouchListener implements View.OnTouchListener {

    final MyOpenShopActivity activity;

    MyOpenShopTouchListener(MyOpenShopActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        activity.selectTypePopup.dismiss();
        return false;
    }

}
