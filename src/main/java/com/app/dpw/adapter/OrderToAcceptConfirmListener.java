/*
 * Confirm-receipt button handler. It reads the tagged Order and sends buyer_status 3 for its
 * order_id and store_id through OrderUpdateApi, with OrderToAcceptConfirmCallback handling the
 * reply.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

class OrderToAcceptConfirmListener implements View.OnClickListener {
	OrderToAcceptAdapter adapter;

	OrderToAcceptConfirmListener(OrderToAcceptAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Order order = (Order) v.getTag();
		OrderUpdateApi api = new OrderUpdateApi(new OrderToAcceptConfirmCallback(this, order));
		api.updateBuyerStatus(order.order_id, 3, order.store_id);
	}
}
