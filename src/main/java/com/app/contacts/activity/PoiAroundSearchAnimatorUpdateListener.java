/*
 * Moves the map's center marker on each animation frame. The x position stays at the horizontal
 * middle of the map view, and the y position is the animator's float value rounded to whole
 * pixels.
 */
package com.app.contacts.activity;

import android.animation.ValueAnimator;

class PoiAroundSearchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PoiAroundSearchActivity activity;

    PoiAroundSearchAnimatorUpdateListener(PoiAroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast requires the animator to produce Float values.
        Float value = (Float) animation.getAnimatedValue();
        activity.centerMarker.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(value));
    }

}
