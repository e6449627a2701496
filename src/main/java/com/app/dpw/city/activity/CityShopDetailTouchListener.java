/*
 * On any touch of its view, dismisses the shop detail screen's moreMenu popup and returns false,
 * so the event still reaches the view.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CityShopDetailTouchListener implements View.OnTouchListener {
    final CityShopDetailActivity activity;

    CityShopDetailTouchListener(CityShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.moreMenu.dismiss();
        return false;
    }
}
