/*
 * Cancel button handler. It reads the Order from the clicked view's tag and asks OrderUpdateApi to
 * set its buyer_status to 0, with a callback that updates the row when the server answers.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

class OrderToAcceptCancelListener implements View.OnClickListener {
	OrderToAcceptAdapter adapter;

	OrderToAcceptCancelListener(OrderToAcceptAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Order order = (Order) v.getTag();
		OrderUpdateApi api = new OrderUpdateApi(new OrderToAcceptCancelCallback(this, order));
		api.updateBuyerStatus(order.order_id, 0, order.store_id);
	}
}
