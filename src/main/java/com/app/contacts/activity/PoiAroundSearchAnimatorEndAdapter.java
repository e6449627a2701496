/*
 * When the center-marker animation finishes, sets the marker's icon to activity.succeedIcon. It
 * pairs with the update listener, which moves the marker while the animation runs.
 */
package com.app.contacts.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PoiAroundSearchAnimatorEndAdapter extends AnimatorListenerAdapter {

    final PoiAroundSearchActivity activity;

    PoiAroundSearchAnimatorEndAdapter(PoiAroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.centerMarker.setIcon(activity.succeedIcon);
    }

}
