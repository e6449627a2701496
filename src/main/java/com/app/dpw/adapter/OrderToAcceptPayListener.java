/*
 * Pay button handler. It takes the Order from the clicked view's tag and opens
 * NearbyPayConfirmActivity from the adapter's context, passing pay_id as extra:pay_id and the
 * order's goods as extra:goods_list.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.NearbyPayConfirmActivity;
import com.app.dpw.shop.bean.Order;

class OrderToAcceptPayListener implements View.OnClickListener {
	OrderToAcceptAdapter adapter;

	OrderToAcceptPayListener(OrderToAcceptAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 去支付
		Order order = (Order) v.getTag();
		Intent payIntent = new Intent(adapter.context, NearbyPayConfirmActivity.class);
		payIntent.putExtra("extra:pay_id", order.pay_id);
		payIntent.putExtra("extra:goods_list", order.goods);
		adapter.context.startActivity(payIntent);
	}
}
