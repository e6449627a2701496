/*
 * Applies the default-address lookup to the order confirmation screen. A returned address is
 * stored in the activity and shown. A null result shows the select-address layout and hides the
 * consignee layout. Errors are only shown as a toast.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.request.DefaultAddressApi;
import com.app.library.utils.ToastUtils;

class CityShopConfirmAddressCallback implements DefaultAddressApi.DefaultAddressListener {
    final CityShopConfirmActivity activity;

    CityShopConfirmAddressCallback(CityShopConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AddressInfo addressInfo) {
        if (addressInfo != null) {
            activity.address = addressInfo;
            activity.showAddress();
        } else {
            activity.selectAddressLayout.setVisibility(View.VISIBLE);
            activity.consigneeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
