/*
 * Receives PayMember's reply for a PayDialog order and starts the payment on the client. On
 * success it builds WechatPay or AlipayPayment according to owner.useWxPay. It gives that object
 * the order id, the server's notify_url and the price, with PayDialog as its callback, and then
 * shows the loading dialog. On error it hides the loading dialog and toasts the message.
 */
package com.app.dpw.common;

import com.app.dpw.api.PayMember;
import com.app.dpw.bean.PayResult;
import com.app.payment.AlipayPayment;
import com.app.payment.WechatPay;
import com.app.library.utils.ToastUtils;

class PayCallbackListener implements PayMember.PayMemberCallback {
	
	final PayDialog owner;
	
	PayCallbackListener(PayDialog owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(PayResult data) {
		if(owner.useWxPay){
			WechatPay pay = new WechatPay(owner.activity);
			pay.setCallback(owner);
			pay.setOutTradeNo(owner.orderId);
			pay.setNotifyUrl(data.notify_url);
			pay.pay("互啪", "指定私人服务费用", ""+owner.price);
		} else {
			AlipayPayment alipay = new AlipayPayment(owner.activity);
			alipay.setCallback(owner);
			alipay.setOutTradeNo(owner.orderId);
			alipay.setNotifyUrl(data.notify_url);
			alipay.pay("互啪", "指定私人服务费用", ""+owner.price);
		}

		// The loading dialog stays up until PayDialog.onPaySuccess or onPayFailure hides it.
		owner.showLoading("请稍后...");
	}

	@Override
	public void onError(String message, int errorCode) {
		owner.hideLoading();
		ToastUtils.show(owner.activity,message);
	}
	
}
