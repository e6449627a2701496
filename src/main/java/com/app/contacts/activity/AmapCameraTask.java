/*
 * Runnable that animates the activity's map camera to zoom level 17 over 1000 ms and hands itself
 * to a MapCameraFinishListener, which is told when the animation ends.
 */
package com.app.contacts.activity;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;

class AmapCameraTask implements Runnable {

    final AmapActivity activity;

    AmapCameraTask(AmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CameraUpdate update = CameraUpdateFactory.zoomTo(17);
        activity.aMap.animateCamera(update, 1000, new MapCameraFinishListener(this));
    }
}
