/*
 * Runs when the bottom image's hide animation ends. It takes that image out of the container and
 * makes the map, the location view, the back layout and the location icon visible again.
 */
package com.app.contacts.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.app.dpw.R;

class PoiAroundSearchHideAnimatorAdapter extends AnimatorListenerAdapter {

    final PoiAroundSearchActivity activity;

    PoiAroundSearchHideAnimatorAdapter(PoiAroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is removed rather than hidden, so bottomImage can only appear again if it is
        // added back to the container.
        activity.container.removeView(activity.bottomImage);
        activity.mapView.setVisibility(View.VISIBLE);
        activity.locationView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.back_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.location_iv).setVisibility(View.VISIBLE);
    }

}
