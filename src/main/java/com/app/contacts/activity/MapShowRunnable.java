/*
 * Runnable that starts the activity's bottom-image entrance animation when it runs.
 */
package com.app.contacts.activity;

class MapShowRunnable implements Runnable {
        final MapLocationSearchActivity activity;

    MapShowRunnable(MapLocationSearchActivity pActivity) {
            activity = pActivity;
        }

    @Override
    public void run() {
            activity.animateBottomImageIn();
        }
    }
