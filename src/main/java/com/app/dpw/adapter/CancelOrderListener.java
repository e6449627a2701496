/*
 * Reads the Order tagged on the clicked cancel button and requests buyer status 0 for it, leaving
 * the reply to CancelOrderCallback.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderUpdateApi;

class CancelOrderListener implements View.OnClickListener {
    final OrderAdapter adapter;

    CancelOrderListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is set by OrderAdapter on each bind before this listener is attached.
        Order order = (Order) view.getTag();
        new OrderUpdateApi(new CancelOrderCallback(this, order))
                .updateBuyerStatus(order.order_id, 0, order.store_id);
    }
}
