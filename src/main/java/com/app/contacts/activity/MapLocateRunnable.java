/*
 * Runnable that animates the map to zoom level 17 over 1000 ms, then uses MapLocateCallback to
 * attach the camera listener.
 */
package com.app.contacts.activity;

class MapLocateRunnable implements Runnable{
    final MapLocationSearchActivity activity;

    MapLocateRunnable(MapLocationSearchActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void run() {
        com.amap.api.maps2d.CameraUpdate cu = com.amap.api.maps2d.CameraUpdateFactory.zoomTo(17.0F);
        activity.aMap.animateCamera(cu, 1000L, new MapLocateCallback(this));
    }
}
