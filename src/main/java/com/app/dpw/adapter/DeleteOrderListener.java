package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

class DeleteOrderListener implements View.OnClickListener {
    final OrderAdapter adapter;

    DeleteOrderListener(OrderAdapter orderadapter) {
        super();
        adapter = orderadapter;
    }

    /**
     * Sends delete flag 1 for the tagged order. The callback is given the order to remove.
     */
    @Override
    public void onClick(View view) {
        Order order = (Order) view.getTag();
        (new OrderUpdateApi(new DeleteOrderCallback(this, order))).updateBuyerDelete(order.order_id, 1, order.store_id);
    }
}
