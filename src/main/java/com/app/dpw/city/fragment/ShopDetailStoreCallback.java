/*
 * Stores the loaded store detail on the shop detail fragment and binds it to the views; errors
 * become a toast.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreIndexApi;
import com.app.library.utils.ToastUtils;

class ShopDetailStoreCallback implements StoreIndexApi.StoreIndexListener {

    final CityShopDetailFragment fragment;


    ShopDetailStoreCallback(CityShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(StoreDetail data) {
        // There is no null check here, so a null result is stored and passed to bindDetail as it
        // is.
        fragment.storeDetail = data;
        fragment.bindDetail(data);
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
