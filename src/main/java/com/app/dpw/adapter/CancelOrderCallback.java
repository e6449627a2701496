/*
 * Handles the server reply to a cancel request for one order: on success it toasts, sets
 * buyer_status to 0 and refreshes the adapter; on failure it toasts the error.
 */
package com.app.dpw.adapter;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

class CancelOrderCallback implements OrderUpdateApi.OrderUpdateListener {
    final CancelOrderListener listener;
    final Order theOrder;

    CancelOrderCallback(CancelOrderListener listener, Order order) {
        this.listener = listener;
        this.theOrder = order;
    }

    @Override
    public void onUpdated(String result) {
        ToastUtils.show(listener.adapter.context, "订单取消成功~");
        // Status 0 is the cancelled case in OrderAdapter.getView, which hides both buttons on
        // redraw.
        theOrder.buyer_status = 0;
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg, int action) {
        ToastUtils.show(listener.adapter.context, errorMsg);
    }
}
