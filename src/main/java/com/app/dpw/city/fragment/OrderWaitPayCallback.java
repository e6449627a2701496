/*
 * Adds each loaded page to the fragment's orders list, moves page forward and sets isLoading. It
 * then chooses between the empty layout and the list, and gives the adapter the whole accumulated
 * list.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Applies one page of pending-payment orders to the fragment.
 * The list view's onRefreshComplete() runs first in both callbacks.
 */
class OrderWaitPayCallback implements CityOrderListRequest.CityOrderListListener {

    final CityOrderWaitPayFragment fragment;


    OrderWaitPayCallback(CityOrderWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrdersLoaded(List<CityOrderBean> data) {
        fragment.listView.onRefreshComplete();
        // While refreshing, existing orders are cleared first, so the new page replaces them
        // instead of being appended.
        if (fragment.isRefreshing && !CollectionUtils.isEmpty(fragment.orders)) {
            fragment.orders.clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            fragment.orders.addAll(data);
            fragment.page++;
            fragment.isLoading = false;
        } else {
            // A null or empty page leaves page unchanged and sets isLoading to true; any page with
            // data sets it back to false.
            fragment.isLoading = true;
        }
        if (CollectionUtils.isEmpty(fragment.orders)) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
        fragment.adapter.setItems(fragment.orders);
    }

    @Override
    public void onError(String message, int errorCode) {
        // Errors leave orders, page and isLoading untouched.
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), message);
    }
}
