/*
 * Moves the location marker vertically on each animation frame while keeping it centred
 * horizontally on the map view.
 */
package com.app.contacts.activity;

import android.animation.ValueAnimator;

class MapMarkerAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final MapLocationSearchActivity activity;

    MapMarkerAnimUpdateListener(MapLocationSearchActivity pActivity) {
            activity = pActivity;
        }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
            // The animator must produce Float values. A value of 312.6 becomes y 313, with x at
            // half the map width.
            Float animatedValue = (Float) animation.getAnimatedValue();
            activity.locationMarker.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(animatedValue));
        }
    }
