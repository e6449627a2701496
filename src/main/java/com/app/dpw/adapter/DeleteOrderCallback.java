/*
 * Handles the reply to a buyer delete request for one order; on failure it only toasts the server
 * message.
 */
package com.app.dpw.adapter;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

class DeleteOrderCallback implements OrderUpdateApi.OrderUpdateListener {
    final OrderAdapter adapter;
    final Order order;

    DeleteOrderCallback(DeleteOrderListener listener, Order order) {
        super();
        adapter = listener.adapter;
        this.order = order;
    }

    /**
     * Removes the deleted order from the adapter's list and refreshes.
     */
    @Override
    public void onUpdated(String result) {
        ToastUtils.show(adapter.context, "删除订单成功~");
        // List.remove(Object) drops the first element equal to this order, and leaves the list
        // unchanged if none matches.
        adapter.items.remove(order);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg, int action) {
        ToastUtils.show(adapter.context, errorMsg);
    }
}
