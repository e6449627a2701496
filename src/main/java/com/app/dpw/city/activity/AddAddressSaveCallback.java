/*
 * Handles the reply to an add-address request for CityAddNewAddressActivity. Both outcomes clear
 * the activity's submitting flag, and a non-empty result closes the screen with RESULT_OK.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.app.dpw.city.request.AddressAddApi;
import com.app.library.utils.ToastUtils;

class AddAddressSaveCallback implements AddressAddApi.AddressAddCallback {

    final CityAddNewAddressActivity activity;

    AddAddressSaveCallback(CityAddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressAdded(String result) {
        // Cleared first on both paths so another submit can start; an empty result leaves the
        // screen open and shows nothing.
        activity.submitting = false;
        if (!TextUtils.isEmpty(result)) {
            // areaId is static, so resetting it here clears it for every instance, not only this
            // one.
            CityAddNewAddressActivity.areaId = null;
            ToastUtils.show(activity, "新增成功");
            activity.applyStyle(0x34);
            // Set before finish so the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);

            activity.finish();
        }
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);
        activity.submitting = false;

    }

}
