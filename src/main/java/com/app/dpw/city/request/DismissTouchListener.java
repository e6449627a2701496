/*
 * Touch handler that dismisses the helper's cancel popup on any touch event. It returns false so
 * the touch is not consumed and still reaches other handlers.
 */
package com.app.dpw.city.request;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final CityOrderActionHelper helper;

    DismissTouchListener(CityOrderActionHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        helper.cancelPopup.dismiss();
        return false;
    }
}
