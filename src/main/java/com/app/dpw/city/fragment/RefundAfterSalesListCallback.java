/*
 * Handles each page of the refund and after-sales order list. During a refresh the orders already
 * shown are cleared before the new page is appended. A non-empty page advances the page counter,
 * and the empty layout is shown whenever no orders remain after merging. Errors only finish the
 * refresh animation and show a toast.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 列表请求响应处理类
 */
class RefundAfterSalesListCallback implements CityOrderListRequest.CityOrderListListener {
    final CityOrderRefundAfterSalesFragment fragment;

    /**
     * Create a new instance of the RefundAfterSalesListCallback
     */
    RefundAfterSalesListCallback(CityOrderRefundAfterSalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrdersLoaded(List<CityOrderBean> list) {
        fragment.listView.onRefreshComplete();
        // Clearing only while isRefreshing keeps earlier pages when this response is a further
        // page.
        if (fragment.isRefreshing && !CollectionUtils.isEmpty(fragment.orders)) {
            fragment.orders.clear();
        }
        if (!CollectionUtils.isEmpty(list)) {
            fragment.orders.addAll(list);
            fragment.page++;
            // isLoading ends up false after a non-empty page and true after an empty one; page
            // advances only in the first case.
            fragment.isLoading = false;
        } else {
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
    public void onError(String errorMsg, int errorNo) {
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }

}
