/*
 * Callback for an AMap camera animation. Only when the animation finishes is the activity
 * registered as the camera-change listener. A cancelled animation leaves it unregistered.
 */
package com.app.contacts.activity;

import com.amap.api.maps2d.AMap;

class PoiAroundSearchMapListener implements AMap.CancelableCallback {

    final PoiAroundSearchActivity activity;

    PoiAroundSearchMapListener(PoiAroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.map.setOnCameraChangeListener(activity);
    }

    @Override
    public void onCancel() {
    }


}
