/*
 * Receives the store detail for the company detail fragment. It keeps the result on the fragment
 * and renders it, and it shows errors as a toast.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreDetailRequest;
import com.app.library.utils.ToastUtils;

class CompanyDetailStoreCallback implements StoreDetailRequest.StoreDetailListener {

    final CityCompanyDetailFragment fragment;


    CompanyDetailStoreCallback(CityCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStoreDetailLoaded(StoreDetail data) {
        // A null result leaves the previous detail and the views as they were.
        if (data != null) {
            fragment.storeDetail = data;
            fragment.showStoreDetail(data);
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
