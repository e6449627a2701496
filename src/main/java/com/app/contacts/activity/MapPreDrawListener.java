/*
 * One-shot pre-draw hook that positions and enlarges the bottom image before its first frame.
 */
package com.app.contacts.activity;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class MapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        final MapLocationSearchActivity activity;

        MapPreDrawListener(MapLocationSearchActivity pActivity) {
            activity = pActivity;
        }

        @Override
        @SuppressLint("NewApi")
        public boolean onPreDraw() {
            // The listener removes itself first so that it does not run again on later frames.
            activity.bottomImage.getViewTreeObserver().removeOnPreDrawListener(this);
            // The values are in pixels: a container of 1000 and an image of 100 give a translation
            // of 400. The image is then drawn at double size.
            activity.bottomImage.setTranslationY(activity.container.getHeight() / 2 - activity.bottomImage.getHeight());
            activity.bottomImage.setScaleX(2.0f);
            activity.bottomImage.setScaleY(2.0f);
            // Returning false cancels this draw pass, so the new position is used on the next
            // pass.
            return false;
        }
    }
