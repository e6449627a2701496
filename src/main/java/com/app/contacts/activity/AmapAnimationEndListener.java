/*
 * When an animator ends, this listener sets the activity's center marker icon to the activity's
 * chooseIcon, so the marker only changes once the animation has finished.
 */
package com.app.contacts.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画结束监听
 */
class AmapAnimationEndListener extends AnimatorListenerAdapter {
    final AmapActivity activity;

    AmapAnimationEndListener(AmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.centerMarker.setIcon(activity.chooseIcon);
    }
}
