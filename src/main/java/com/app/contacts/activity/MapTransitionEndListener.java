/*
 * Runs when the entrance transition ends. It removes the temporary bottom image from the
 * container, then shows the map together with the address view, the back control and the location
 * icon, which stay hidden until this point.
 */
package com.app.contacts.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.app.dpw.R;

class MapTransitionEndListener extends AnimatorListenerAdapter {
        final MapLocationSearchActivity activity;

    MapTransitionEndListener(MapLocationSearchActivity pActivity) {
            activity = pActivity;
        }

    @Override
    public void onAnimationEnd(Animator animator) {
            activity.container.removeView(activity.bottomImage);
            activity.mapView.setVisibility(View.VISIBLE);

            activity.addressView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.back_layout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.location_iv).setVisibility(View.VISIBLE);

        }
    }
