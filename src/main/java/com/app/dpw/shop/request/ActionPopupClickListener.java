/*
 * Handles the confirm button of the cancel/delete popup built by OrderActionHelper: it reads the
 * reason text and sends either a cancel or a delete request for the order, store and member it
 * captured.
 */
package com.app.dpw.shop.request;

import android.content.Context;
import android.view.View;

class ActionPopupClickListener implements View.OnClickListener {
	final OrderActionHelper owner;
	final boolean cancel;
	final Context context;
	final String orderId;
	final String storeId;
	final String memberId;

	ActionPopupClickListener(OrderActionHelper helper, boolean isCancel, Context context, String orderId, String storeId, String memberId) {
		this.owner = helper;
		this.cancel = isCancel;
		this.context = context;
		this.orderId = orderId;
		this.storeId = storeId;
		this.memberId = memberId;
	}

	public void onClick(View v) {
		// The reason is read from the helper's shared reasonEdit when the click happens, not when
		// this listener is built, and is trimmed of surrounding spaces.
		String reason = this.owner.reasonEdit.getText().toString().trim();
		if (this.cancel) {
			this.owner.cancelOrder(this.context, this.orderId, this.storeId, this.memberId, reason);
		} else {
			this.owner.deleteOrder(this.context, this.orderId, this.storeId, this.memberId, reason);
		}
		// The popup closes as soon as the request is started; the result arrives later through the
		// order callback.
		this.owner.popup.dismiss();
	}
}
