/*
 * Second step of a recharge. When the payment request returns, it starts Alipay or WeChat Pay for
 * orderNo and the typed amount with the server's notify URL, and the activity receives the payment
 * result. A loading indicator is shown after the start. On error the indicator is dismissed and
 * the message toasted.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PayMember;
import com.app.dpw.bean.PayResult;
import com.app.payment.AlipayPayment;
import com.app.payment.WechatPay;
import com.app.library.utils.ToastUtils;

/**
 * 去支付
 */
class RechargePayListener implements PayMember.PayMemberCallback {
    final MyWalletRechargeActivity activity;

    RechargePayListener(MyWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayResult result) {
        if (!activity.isWechat) {//支付宝
            AlipayPayment alipayPayment = new AlipayPayment(activity);
            alipayPayment.setCallback(activity);
            alipayPayment.setOutTradeNo(activity.orderNo);
            alipayPayment.setNotifyUrl(result.notify_url);
            // The subject and the body use the same fixed text. The amount is read from amountEt
            // at this moment, not taken from when the order was created.
            alipayPayment.pay("易享会员充值", "易享会员充值", activity.amountEt.getText().toString());
        } else if (activity.isWechat) {//微信
            WechatPay wechatPay = new WechatPay(activity);
            wechatPay.setCallback(activity);
            wechatPay.setOutTradeNo(activity.orderNo);
            wechatPay.setNotifyUrl(result.notify_url);
            wechatPay.pay("易享会员充值", "易享会员充值", activity.amountEt.getText().toString());
        }
        activity.showLoading("请稍后...");
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.dismissLoading();
        ToastUtils.show(activity, error);
    }
}
