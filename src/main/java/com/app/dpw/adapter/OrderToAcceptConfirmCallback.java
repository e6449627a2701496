/*
 * Handles the reply to confirming receipt. On success it shows a toast, moves the order to
 * buyer_status 3 so its row shows delete and review, refreshes the adapter, then calls
 * showCommentTab on the adapter's context. That cast throws unless the context is a
 * MyOrderActivity. On error it shows the server's msg.
 */
package com.app.dpw.adapter;

import com.app.contacts.activity.MyOrderActivity;
import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

class OrderToAcceptConfirmCallback implements OrderUpdateApi.OrderUpdateListener {
	OrderToAcceptConfirmListener listener;
	Order order;
	OrderToAcceptConfirmCallback(OrderToAcceptConfirmListener listener, Order order) {
		this.listener = listener;
		this.order = order;
	}
	@Override
	public void onUpdated(String msg) {
		ToastUtils.show(listener.adapter.context, "确认订单成功~");
		order.buyer_status = 3;
		listener.adapter.notifyDataSetChanged();
		((MyOrderActivity) listener.adapter.context).showCommentTab();
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(listener.adapter.context, msg);
	}
}
