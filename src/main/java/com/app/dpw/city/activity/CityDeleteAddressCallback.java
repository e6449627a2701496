/*
 * Ends CityEditAddressActivity with RESULT_OK once the server confirms an address delete, so the
 * screen that started it can react. On error it only shows a toast and the form stays open.
 */
package com.app.dpw.city.activity;

import android.app.Activity;

import com.app.dpw.city.request.AddressDeleteRequest;
import com.app.library.utils.ToastUtils;

class CityDeleteAddressCallback implements AddressDeleteRequest.AddressDeleteListener {
    final CityEditAddressActivity activity;

    CityDeleteAddressCallback(CityEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleted() {
        ToastUtils.show(activity, "删除地址成功");
        // Style code 52 is applied before setResult and finish, the same order the edit callback
        // uses.
        activity.applyStyle(52);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
