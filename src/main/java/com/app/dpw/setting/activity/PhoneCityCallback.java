/*
 * Receives the logout-request result on the bind-phone screen. Success is silent, and an error
 * shows the server's description as a toast.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.city.request.LogoutApi;
import com.app.library.utils.ToastUtils;

class PhoneCityCallback implements LogoutApi.LogoutListener {

    final SettingModifyBindPhoneActivity activity;

    PhoneCityCallback(SettingModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg, int code) {

    }

    @Override
    public void onError(String errorDesc, int errorNum) {
        ToastUtils.show(activity, errorDesc);
    }
}
