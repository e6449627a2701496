/*
 * Fills the address-selection screen from a loaded address list. An empty or null list shows
 * noneImage, puts one label on manageText and clears the adapter. A non-empty list replaces the
 * contents of the activity's addressList, hides noneImage, puts on the other label and binds the
 * adapter to that list.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CitySelectGoodsAddressLoadCallback implements AddressListRequest.AddressListListener {
    final CitySelectGoodsAddressActivity activity;

    CitySelectGoodsAddressLoadCallback(CitySelectGoodsAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressListLoaded(List<CityAddressListBean> addressList) {
        if (CollectionUtils.isEmpty(addressList) || addressList.size() <= 0) {
            activity.hasAddresses = true;
            activity.noneImage.setVisibility(View.VISIBLE);
            activity.manageText.setText("\u65b0\u589e");
            activity.adapter.setItems(null);
        } else {
            // Clearing and refilling keeps the activity's own list object, so the adapter always
            // gets that same instance rather than the list passed to the callback.
            activity.addressList.clear();
            activity.addressList.addAll(addressList);
            activity.hasAddresses = false;
            activity.noneImage.setVisibility(View.GONE);
            activity.manageText.setText("\u7ba1\u7406");
            activity.adapter.setItems(activity.addressList);
        }
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
