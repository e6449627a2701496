package com.app.contacts.activity;

class MapCameraFinishListener implements com.amap.api.maps2d.a_2.a_3 {
        final AmapCameraTask activity;

        MapCameraFinishListener(AmapCameraTask pActivity) {
            activity = pActivity;
        }

        @Override
        public void a() {
            // The cast requires the activity held by the task to implement
            // com.amap.api.maps2d.a_2.c_2.
            activity.activity.aMap.a((com.amap.api.maps2d.a_2.c_2) activity.activity);
        }

        @Override
        public void b() {
        }
    }
