package com.app.dpw.shop.fragment;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Appends loaded pages to MyShopFinishOrderFragment through its package-private fields.
 */
class FinishOrderCallback implements OrderListApi.OrderListCallback {
	final MyShopFinishOrderFragment fragment;

	FinishOrderCallback(MyShopFinishOrderFragment myfinishorderfragment) {
		super();
		fragment = myfinishorderfragment;
	}

	public void onOrdersLoaded(List<Order> loadedOrders) {
		fragment.listView.onRefreshComplete();
		if (!CollectionUtils.isEmpty(loadedOrders)) {
			fragment.orders.addAll(loadedOrders);
			fragment.pageIndex = fragment.pageIndex + 1;
			// loading is false after a non-empty page and true after an empty one. A failure
			// clears it, so the page can be asked for again.
			fragment.loading = false;
		} else {
			fragment.loading = true;
		}
		// The empty layout shows only when nothing has loaded at all.
		if (CollectionUtils.isEmpty(fragment.orders)) {
			fragment.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.emptyLayout.setVisibility(View.GONE);
		}
		fragment.adapter.setItems(fragment.orders);
	}

	public void onFailure(String error, int httpCode) {
		fragment.listView.onRefreshComplete();
		fragment.loading = false;
		ToastUtils.show(fragment.getActivity(), error);
	}
}
