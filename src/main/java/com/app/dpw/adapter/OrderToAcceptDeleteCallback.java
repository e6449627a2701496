package com.app.dpw.adapter;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

/**
 * Callback for deleting an order: success shows a toast, removes the order and redraws the list,
 * and an error shows the server message.
 */
class OrderToAcceptDeleteCallback implements OrderUpdateApi.OrderUpdateListener {
	OrderToAcceptDeleteListener listener;
	Order order;

	OrderToAcceptDeleteCallback(OrderToAcceptDeleteListener listener, Order order) {
		this.listener = listener;
		this.order = order;
	}
	@Override
	public void onUpdated(String msg) {
		ToastUtils.show(listener.adapter.context, "删除订单成功~");
		listener.adapter.items.remove(order);
		listener.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(listener.adapter.context, msg);
	}
}
