/*
 * Handles the reply to a confirm-receipt request: on success it toasts, sets buyer_status to 3,
 * refreshes the adapter and switches the host screen to its comment tab; errors are only toasted.
 */
package com.app.dpw.adapter;

import com.app.contacts.activity.MyOrderActivity;
import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

class ConfirmReceiptCallback implements OrderUpdateApi.OrderUpdateListener {
    final Order order;
    OrderAdapter adapter;

    ConfirmReceiptCallback(ConfirmReceiptListener listener, Order order) {
        super();
        adapter = listener.adapter;
        this.order = order;
    }

    @Override
    public void onUpdated(String result) {
        ToastUtils.show(adapter.context, "确认订单成功~");
        order.buyer_status = 3;
        // The adapter's context must be a MyOrderActivity, because the next statement casts it and
        // any other host throws ClassCastException.
        adapter.notifyDataSetChanged();
        ((MyOrderActivity) adapter.context).showCommentTab();
    }

    @Override
    public void onError(String errorMsg, int action) {
        ToastUtils.show(adapter.context, errorMsg);
    }
}
