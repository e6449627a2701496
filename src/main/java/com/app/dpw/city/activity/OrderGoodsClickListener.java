/*
 * Opens goods detail when a goods row inside an order is tapped. parentPosition picks the order in
 * activity.orders, and childPosition picks the goods within it.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.request.CityOrderActionHelper;

class OrderGoodsClickListener implements CityOrderAdapter.OrderItemListener {
	private final CityAllOrderActivity activity;

	OrderGoodsClickListener(CityAllOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGoodsItemClick(int parentPosition, int childPosition) {
		// Both positions must be in range for orders and for that order's goods, or get throws.
		CityOrderActionHelper.openGoodsDetail(activity, activity.orders.get(parentPosition).goods.get(childPosition).goods_id);
	}
}
