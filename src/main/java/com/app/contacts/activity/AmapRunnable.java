/*
 * Runnable that, when run, asks the owning AmapActivity to show its title and marker.
 */
package com.app.contacts.activity;

class AmapRunnable implements Runnable {

    final AmapActivity activity;

    AmapRunnable(AmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showTitleAndMarker();
    }

}
