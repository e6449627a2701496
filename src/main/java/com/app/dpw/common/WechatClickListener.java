/*
 * WeChat button of the PayDialog chooser: it requests payment with the "wx" channel, records
 * WeChat so PayCallbackListener builds WechatPay, then closes the dialog.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class WechatClickListener implements View.OnClickListener {
	final Dialog dialog;
	final PayDialog owner;
	
	WechatClickListener(PayDialog owner,Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.payment.pay(owner.orderId, 0, ""+owner.price, "", "wx");
		owner.useWxPay = true;
		dialog.dismiss();
	}

}
