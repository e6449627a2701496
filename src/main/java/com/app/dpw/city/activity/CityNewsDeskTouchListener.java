/*
 * On any touch of its view, closes the news desk detail screen's more-menu popup and returns
 * false, so the touch is not consumed and the view still handles it.
 */
package com.app.dpw.city.activity;

import android.view.MotionEvent;
import android.view.View;

class CityNewsDeskTouchListener implements View.OnTouchListener {
    final CityNewsDeskDetailActivity activity;

    CityNewsDeskTouchListener(CityNewsDeskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.moreMenuPopup.dismiss();
        return false;
    }
}
