package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

/**
 * Cancel button handler: sends buyer status 0 for the order tagged on the button, along with its
 * store id.
 */
class CancelOrderListener2 implements View.OnClickListener {
	OrderToAcceptAdapter adapter;

	CancelOrderListener2(OrderToAcceptAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Order order = (Order) v.getTag();
		OrderUpdateApi api = new OrderUpdateApi(new CancelOrderCallback2(this, order));
		api.updateBuyerStatus(order.order_id, 0, order.store_id);
	}
}
