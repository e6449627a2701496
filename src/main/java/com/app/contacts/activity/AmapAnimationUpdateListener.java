/*
 * Drives the center marker from a ValueAnimator: each frame reads the animated float as a pixel
 * row and places the marker there, centered horizontally in the map view.
 */
package com.app.contacts.activity;

import android.animation.ValueAnimator;

/**
 * Moves the center marker vertically while the animation runs.
 */
class AmapAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AmapActivity activity;

    AmapAnimationUpdateListener(AmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Float currentValue = (Float) animator.getAnimatedValue();
        // Width / 2 is integer division, so a 1081-pixel map gives x 540, and y 312.6 rounds to
        // 313.
        activity.centerMarker.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(currentValue));
    }
}
