package com.app.contacts.activity;

class MapLocateCallback implements com.amap.api.maps2d.a_2.a_3 {
    final MapLocateRunnable task;

    MapLocateCallback(MapLocateRunnable pTask) {
        task = pTask;
    }

    @Override
    public void a() {
        // The cast requires the activity to implement com.amap.api.maps2d.a_2.c_2.
        task.activity.aMap.a((com.amap.api.maps2d.a_2.c_2) task.activity);
    }

    @Override
    public void b() {
    }
}
