/*
 * Closes the helper's current popup on every touch event on the popup's root view. Returning false
 * leaves the event unconsumed, so other handlers still receive it.
 */
package com.app.dpw.shop.request;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {
    final OrderActionHelper owner;

    PopupTouchDismissListener(OrderActionHelper helper) {
        owner = helper;
    }

    @Override
    //完成对蒙层的点击响应
    public boolean onTouch(View v, MotionEvent event) {
        owner.popup.dismiss();
        return false;
    }
}
