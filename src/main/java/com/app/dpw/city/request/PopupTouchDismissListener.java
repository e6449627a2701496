/*
 * Touch handler on the delete popup's content view. Every touch dismisses the helper's current
 * delete popup, and the event is reported as unconsumed.
 */
package com.app.dpw.city.request;

import android.view.MotionEvent;
import android.view.View;

/**
 * touch时dismiss(touch事件)
 */
class PopupTouchDismissListener implements View.OnTouchListener {
    final CityOrderActionHelper helper;

    PopupTouchDismissListener(CityOrderActionHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        helper.deletePopup.dismiss();
        // 这里如果返回true的话，touch事件将被拦截
        return false;
    }
}
