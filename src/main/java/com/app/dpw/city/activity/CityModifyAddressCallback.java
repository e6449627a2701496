/*
 * Closes CityEditAddressActivity with RESULT_OK once the server accepts the edited address, after
 * a toast and style code 52. A failed edit only shows the error and leaves the form open to be
 * corrected.
 */
package com.app.dpw.city.activity;

import android.app.Activity;

import com.app.dpw.city.request.AddressEditRequest;
import com.app.library.utils.ToastUtils;

class CityModifyAddressCallback implements AddressEditRequest.AddressEditListener {
    final CityEditAddressActivity activity;

    CityModifyAddressCallback(CityEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdited() {
        ToastUtils.show(activity, "修改成功");
        activity.applyStyle(52);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
