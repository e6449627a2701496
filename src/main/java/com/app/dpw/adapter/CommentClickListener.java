/*
 * Opens the comment screen for the Order tagged on the clicked button, passing its order_id under
 * extra:orderId; OrderAdapter attaches it to the review button of completed orders.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.CommentActivity;
import com.app.dpw.shop.bean.Order;

class CommentClickListener implements android.view.View.OnClickListener
{

    final OrderAdapter adapter;

    CommentClickListener(OrderAdapter orderadapter)
    {
        super();
        adapter = orderadapter;
    }

    @Override
    public void onClick(View view)
    {
        Order order = (Order)view.getTag();
        Intent intent = new Intent(adapter.context, CommentActivity.class);
        intent.putExtra("extra:orderId", order.order_id);
        adapter.context.startActivity(intent);
    }
}
