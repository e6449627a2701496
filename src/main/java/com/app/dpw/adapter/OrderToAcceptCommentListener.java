/*
 * Review button handler. It takes the Order from the clicked view's tag and starts CommentActivity
 * from the adapter's context, passing order_id under extra:orderId.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.CommentActivity;
import com.app.dpw.shop.bean.Order;

class OrderToAcceptCommentListener implements View.OnClickListener {
	OrderToAcceptAdapter adapter;

	OrderToAcceptCommentListener(OrderToAcceptAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Order order = (Order) v.getTag();
		Intent commentIntent = new Intent(adapter.context, CommentActivity.class);
		commentIntent.putExtra("extra:orderId", order.order_id);
		adapter.context.startActivity(commentIntent);
	}
}
