/*
 * Sets the location marker's icon to the activity's centerIcon when the animation it is attached
 * to ends.
 */
package com.app.contacts.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MapSearchAnimEndListener extends AnimatorListenerAdapter {
        final MapLocationSearchActivity activity;

    MapSearchAnimEndListener(MapLocationSearchActivity pActivity) {
            activity = pActivity;
        }

    @Override
    public void onAnimationEnd(Animator animator) {
            activity.locationMarker.setIcon(activity.centerIcon);
        }
    }
