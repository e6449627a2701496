package com.app.contacts.activity;

class MapLocateRunnable implements Runnable{
    final MapLocationSearchActivity activity;

    MapLocateRunnable(MapLocationSearchActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void run() {
        com.amap.api.maps2d.c_2 cu = com.amap.api.maps2d.d_2.a(17.0F);
        // The callback keeps this runnable so it can reach the activity later.
        activity.aMap.a(cu, 1000L, new MapLocateCallback(this));
    }
}
