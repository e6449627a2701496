/*
 * One-shot pre-draw hook that positions bottomImage before its first frame. It unregisters itself,
 * shifts the image down by half the container height minus the image's own height (an 800px
 * container and a 100px image give 300px), and doubles the image's scale.
 */
package com.app.contacts.activity;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class PoiAroundSearchPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final PoiAroundSearchActivity activity;

    PoiAroundSearchPreDrawListener(PoiAroundSearchActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onPreDraw() {
        activity.bottomImage.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.bottomImage.setTranslationY(activity.container.getHeight() / 2 - activity.bottomImage.getHeight());
        activity.bottomImage.setScaleX(2);
        activity.bottomImage.setScaleY(2);
        // Returning false cancels this drawing pass, so the image is first drawn with its new
        // position and scale.
        return false;
    }

}
