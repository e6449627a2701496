/*
 * Alipay button of the PayDialog chooser: it asks PayMember to pay the order with the "alipay"
 * channel, records the choice, then closes the dialog.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class AlipayClickListener implements View.OnClickListener {
	final Dialog dialog;
	final PayDialog owner;
	
	AlipayClickListener(PayDialog owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.payment.pay(owner.orderId, 0, ""+owner.price, "", "alipay");
		// PayCallbackListener.onSuccess reads this flag to build AlipayPayment instead of
		// WechatPay.
		owner.useWxPay = false;
		dialog.dismiss();
	}
}
