/*
 * Applies the awaiting-payment order request result to the fragment's list screen and toggles a
 * blank view for empty results. Errors end the refresh and show a toast.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.api.OrderListRequest;
import com.app.dpw.shop.bean.Order;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 待付款
 */
class MyOrderToPayCallback implements OrderListRequest.OrderListCallback {

    final MyOrderToPayFragment fragment;

    MyOrderToPayCallback(MyOrderToPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderList(List<Order> orders) {

        // Each result replaces the whole list; there is no appending. listView.onRefreshComplete() is called on
        // success and on error alike.
        fragment.orders = orders;
        fragment.listView.onRefreshComplete();
        // The blank view follows only the latest result: shown when CollectionUtils reports it
        // empty, hidden otherwise.
        if (CollectionUtils.isEmpty(orders)) {
            fragment.blankView.setVisibility(View.VISIBLE);
        } else {
            fragment.blankView.setVisibility(View.GONE);
        }
        // The adapter gets the same list that was stored on the fragment.
        fragment.adapter.setItems(fragment.orders);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // On failure the current orders, adapter and blank view stay as they were.
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
