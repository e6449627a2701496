/*
 * When an animation on AmapActivity ends, removes the temporary centerImage from its container and
 * makes the map, the location input and the location icon visible.
 */
package com.app.contacts.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.app.dpw.R;

class AmapShowMarkerEndListener extends AnimatorListenerAdapter {
    final AmapActivity activity;

    AmapShowMarkerEndListener(AmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.container.removeView(activity.centerImage);
        activity.mapView.setVisibility(View.VISIBLE);
        activity.locationEt.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.location_iv).setVisibility(View.VISIBLE);
    }
}
