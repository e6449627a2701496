/*
 * Click handler for the confirm-receipt button of an order awaiting delivery: it reads the tagged
 * Order and requests buyer status 3, with ConfirmReceiptCallback handling the reply.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

class ConfirmReceiptListener implements View.OnClickListener {
    final OrderAdapter adapter;

    ConfirmReceiptListener(OrderAdapter orderadapter) {
        super();
        adapter = orderadapter;
    }

    @Override
    public void onClick(View view) {
        Order order = (Order) view.getTag();
        (new OrderUpdateApi(new ConfirmReceiptCallback(this, order))).updateBuyerStatus(order.order_id, 3, order.store_id);
    }
}
