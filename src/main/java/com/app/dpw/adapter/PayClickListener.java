/*
 * Opens the pay confirmation screen for the Order tagged on the clicked pay button, passing its
 * pay_id and goods list as extras; OrderAdapter attaches it only to orders awaiting payment.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.NearbyPayConfirmActivity;
import com.app.dpw.shop.bean.Order;

class PayClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    PayClickListener(OrderAdapter orderadapter) {
        super();
        adapter = orderadapter;
    }

    @Override
    public void onClick(View view) {
        Order order = (Order) view.getTag();
        Intent intent = new Intent(adapter.context, NearbyPayConfirmActivity.class);
        intent.putExtra("extra:pay_id", order.pay_id);
        intent.putExtra("extra:goods_list", order.goods);
        adapter.context.startActivity(intent);
    }
}
