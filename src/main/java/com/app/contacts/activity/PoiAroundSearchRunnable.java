/*
 * Runnable that asks the owning PoiAroundSearchActivity to hide its bottom image when it runs.
 */
package com.app.contacts.activity;

class PoiAroundSearchRunnable implements Runnable {

    final PoiAroundSearchActivity activity;

    PoiAroundSearchRunnable(PoiAroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideBottomImage();
    }

}
