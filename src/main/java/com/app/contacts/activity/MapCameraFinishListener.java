package com.app.contacts.activity;

class MapCameraFinishListener implements com.amap.api.maps2d.AMap.CancelableCallback {
        final AmapCameraTask activity;

        MapCameraFinishListener(AmapCameraTask pActivity) {
            activity = pActivity;
        }

        @Override
        public void onFinish() {
            // The cast requires the activity held by the task to implement
            // AMap.OnCameraChangeListener.
            activity.activity.aMap.setOnCameraChangeListener((com.amap.api.maps2d.AMap.OnCameraChangeListener) activity.activity);
        }

        @Override
        public void onCancel() {
        }
    }
