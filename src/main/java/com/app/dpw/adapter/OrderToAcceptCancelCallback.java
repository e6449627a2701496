/*
 * Handles the server's reply to cancelling an order. On success it shows a toast, sets the order's
 * buyer_status to 0 so its row redraws as cancelled, and refreshes the adapter. On error it shows
 * the server's msg.
 */
package com.app.dpw.adapter;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

class OrderToAcceptCancelCallback implements OrderUpdateApi.OrderUpdateListener {
	OrderToAcceptCancelListener listener;
	Order order;

	OrderToAcceptCancelCallback(OrderToAcceptCancelListener listener, Order order) {
		this.listener = listener;
		this.order = order;
	}

	@Override
	public void onUpdated(String msg) {
		ToastUtils.show(listener.adapter.context, "订单取消成功~");
		order.buyer_status = 0;
		listener.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(listener.adapter.context, msg);
	}
}
