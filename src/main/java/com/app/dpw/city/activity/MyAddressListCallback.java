/*
 * Replaces the address list of CityMyAddressActivity with each loaded reply and toggles the empty
 * image: hidden when addresses arrive, shown when the reply is null or empty.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MyAddressListCallback implements AddressListRequest.AddressListListener {

    final CityMyAddressActivity activity;

    MyAddressListCallback(CityMyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressListLoaded(List<CityAddressListBean> addresses) {
        if (!CollectionUtils.isEmpty(addresses) && addresses.size() > 0) {
            activity.addressNoneIv.setVisibility(View.GONE);
            // Clearing first makes each reply replace the list, so two loads of 3 addresses leave
            // 3, not 6.
            activity.addresses.clear();
            activity.addresses.addAll(addresses);
            // The adapter gets the activity's own list, so later clears and adds go through this
            // same list.
            activity.adapter.setItems(activity.addresses);
        } else {
            // An empty or null reply shows the empty image and clears the previous addresses from
            // the adapter.
            activity.addressNoneIv.setVisibility(View.VISIBLE);
            activity.addresses.clear();
            activity.adapter.setItems(activity.addresses);
        }

    }

    @Override
    public void onError(String content, int flag) {
        // On error the list and the empty image keep their current state, and only a toast
        // appears.
        ToastUtils.show(activity, content);

    }
}
