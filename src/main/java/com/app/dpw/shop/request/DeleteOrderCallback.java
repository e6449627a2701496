/*
 * Reports the outcome of a seller delete-order update. On success it sends the package broadcast
 * with code 49 through the stored context and toasts that the order was deleted. On error it
 * toasts the message and ignores the code.
 */
package com.app.dpw.shop.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class DeleteOrderCallback implements OrderUpdateApi.OrderUpdateListener {
	final OrderActionHelper owner;
	final Context context;

	DeleteOrderCallback(OrderActionHelper helper, Context context) {
		this.owner = helper;
		this.context = context;
	}

	public void onUpdated(String data) {
		ActivityUtils.sendPackageBroadcastWithCode(this.context, 49);
		ToastUtils.show(this.context, "删除订单成功");
	}

	public void onError(String message, int errCode) {
		ToastUtils.show(this.context, message);
	}
}
