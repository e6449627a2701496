package com.app.dpw.city.activity;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.OrderDetailApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

/**
 * Loads order detail into the order detail screen.
 */
class CityOrderDetailLoadCallback implements OrderDetailApi.OrderDetailListener {
    final CityOrderDetailActivity activity;

    CityOrderDetailLoadCallback(CityOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityOrderBean orderBean, AddressInfo addressInfo) {
        // If goods is empty or null, nothing changes: the adapter, orderBean and the showOrder
        // step are all skipped.
        if (!CollectionUtils.isEmpty(orderBean.goods)) {
            activity.adapter.setItems(orderBean.goods);
            activity.orderBean = orderBean;
            // The address comes as its own argument and is attached to the stored bean before
            // showOrder runs.
            activity.orderBean.address = addressInfo;
            activity.showOrder();
        }
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
