package com.app.dpw.mine.activity;

import com.app.dpw.city.bean.PayZjzResult;
import com.app.dpw.city.request.CashPayRequest;
import com.app.payment.AlipayPayment;
import com.app.payment.WechatPay;
import com.app.library.utils.ToastUtils;

class MinePayCallback implements CashPayRequest.CashPayListener {
    final MineWalletRechargeActivity activity;

    MinePayCallback(MineWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaid(PayZjzResult order) {
        // Alipay or WeChat Pay, as selected, uses the order saved by MineRechargeCallback, with
        // pay_id as the trade number and the subject as both title and body.
        if(activity.isAlipaySelected) {
            AlipayPayment alipay = new AlipayPayment(activity);
            alipay.setCallback(activity);
            alipay.setOutTradeNo("" + activity.rechargeOrder.pay_id);
            alipay.setNotifyUrl(order.notify_url);
            alipay.pay(activity.rechargeOrder.subject, activity.rechargeOrder.subject, ""
                    + activity.rechargeOrder.order_amount);
        } else {
            WechatPay wechatPay = new WechatPay(activity);
            wechatPay.setCallback(activity);
            wechatPay.setOutTradeNo("" + activity.rechargeOrder.pay_id);
            wechatPay.setNotifyUrl(order.notify_url);
            wechatPay.pay(activity.rechargeOrder.subject, activity.rechargeOrder.subject, ""
                    + activity.rechargeOrder.order_amount);
        }

        // Runs for both channels, after the payment has been started; its callback hides it.
        activity.showLoading();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
