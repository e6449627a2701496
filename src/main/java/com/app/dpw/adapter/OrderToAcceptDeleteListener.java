/*
 * Delete button handler. It reads the tagged Order and calls updateBuyerDelete with 1 for its
 * order_id and store_id. The delete callback removes the order from the adapter's items on
 * success.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

class OrderToAcceptDeleteListener implements View.OnClickListener {
	OrderToAcceptAdapter adapter;

	OrderToAcceptDeleteListener(OrderToAcceptAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Order order = (Order) v.getTag();
		OrderUpdateApi api = new OrderUpdateApi(new OrderToAcceptDeleteCallback(this, order));
		api.updateBuyerDelete(order.order_id, 1, order.store_id);
	}
}
