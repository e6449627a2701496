/*
 * Adjusts the center image once, before it is drawn: it moves the image down by half the container
 * height minus the image height, and doubles the image's size.
 */
package com.app.contacts.activity;

import android.view.ViewTreeObserver;

/**
 * map渲染前布局完成回调，设置大头针，位于中心，放大两倍
 */
class AmapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final AmapActivity activity;

    AmapPreDrawListener(AmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so the change runs on a single pre-draw pass. Returning
        // false cancels this frame, so the next frame draws the moved view; e.g. container 800 and
        // image 100 give translationY 300.
        activity.centerImage.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.centerImage.setTranslationY((activity.container.getHeight()/2-activity.centerImage.getHeight()));
        activity.centerImage.setScaleX(2);
        activity.centerImage.setScaleY(2);
        return false;
    }
}
