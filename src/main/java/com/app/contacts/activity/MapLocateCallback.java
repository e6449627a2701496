/*
 * Camera-animation callback that attaches the activity as the map's camera change listener once
 * the zoom animation finishes. On cancel it does nothing, so the listener is not attached.
 */
package com.app.contacts.activity;

class MapLocateCallback implements com.amap.api.maps2d.AMap.CancelableCallback {
    final MapLocateRunnable task;

    MapLocateCallback(MapLocateRunnable pTask) {
        task = pTask;
    }

    @Override
    public void onFinish() {
        // The cast requires the activity to implement AMap.OnCameraChangeListener.
        task.activity.aMap.setOnCameraChangeListener((com.amap.api.maps2d.AMap.OnCameraChangeListener) task.activity);
    }

    @Override
    public void onCancel() {
    }
}
