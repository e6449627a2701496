/*
 * Closes the shop detail photo popup on any touch of the watched view and returns false, so the
 * touch is still handled normally.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;

class MyShopDetailTouchListener implements View.OnTouchListener {

    final MyShopDetailActivity activity;

    MyShopDetailTouchListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        activity.photoPopup.dismiss();
        return false;
    }

}
