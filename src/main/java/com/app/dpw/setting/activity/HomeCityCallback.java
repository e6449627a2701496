/*
 * Receives the logout-request result for the settings home screen. Both success and failure are
 * ignored, so the logout flow never waits on this reply.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.city.request.LogoutApi;

class HomeCityCallback implements LogoutApi.LogoutListener {

    final SettingHomeActivity activity;

    HomeCityCallback(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg, int code) {
    }

    @Override
    public void onError(String errorDesc, int errorNum) {
    }
}
