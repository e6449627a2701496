/*
 * Yes-button handler of the refund confirmation dialog. It starts the approval request for the
 * captured order and member through OrderActionHelper.agreeRefund, then closes the dialog before
 * any response arrives.
 */
package com.app.dpw.shop.request;

import android.content.Context;
import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener {
	final OrderActionHelper owner;
	final Context context;
	final String orderId;
	final String memberId;

	RefundConfirmListener(OrderActionHelper helper, Context context, String orderId, String memberId) {
		this.owner = helper;
		this.context = context;
		this.orderId = orderId;
		this.memberId = memberId;
	}

	public void onClick(DialogInterface dialog, int which) {
		OrderActionHelper.agreeRefund(this.context, this.orderId, this.memberId);
		dialog.dismiss();
	}
}
