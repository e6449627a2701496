/*
 * Appends each page of orders for CityAllOrderActivity. It advances page and clears loading only
 * when the page has items; an empty page sets loading to true. The empty layout follows the
 * accumulated list, and the adapter always receives the full list.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class OrderListCallback implements CityOrderListRequest.CityOrderListListener {
	private final CityAllOrderActivity activity;

	OrderListCallback(CityAllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOrdersLoaded(List<CityOrderBean> orders) {
		activity.listView.onRefreshComplete();
		if (!CollectionUtils.isEmpty(orders)) {
			activity.orders.addAll(orders);
			// The page counter moves only for a non-empty page, so an empty response leaves it
			// pointing at the same page.
			activity.page++;
			activity.loading = false;
		} else {
			activity.loading = true;
		}
		// This checks the accumulated orders, not the page. An empty later page after earlier
		// results keeps the list visible.
		if (CollectionUtils.isEmpty(activity.orders)) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
		}
		activity.adapter.setItems(activity.orders);
	}

	@Override
	public void onError(String msg, int code) {
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, msg);
	}
}
