/*
 * Launches the payment SDK once the server returns a pay result: selectedIndex 0 uses Alipay and
 * any other value WeChat Pay, each given the activity as callback, the stored order id, the
 * server's notify URL, and the goods names and price kept on the activity. Loading is shown after
 * payment starts; an error dismisses loading and toasts.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PayMember;
import com.app.dpw.bean.PayResult;
import com.app.payment.AlipayPayment;
import com.app.payment.WechatPay;
import com.app.library.utils.ToastUtils;

class VipBuyPayResultCallback implements PayMember.PayMemberCallback {

    final UserVipBuyActivity activity;

    VipBuyPayResultCallback(UserVipBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayResult payResult) {
        if (activity.selectedIndex == 0) {
            AlipayPayment payment = new AlipayPayment(activity);
            payment.setCallback(activity);
            payment.setOutTradeNo(activity.orderId);
            payment.setNotifyUrl(payResult.notify_url);
            payment.pay("互啪", activity.selectedGoodsNames, activity.selectedPrice + "");
        } else {
            WechatPay payment = new WechatPay(activity);
            payment.setCallback(activity);
            payment.setOutTradeNo(activity.orderId);
            payment.setNotifyUrl(payResult.notify_url);
            payment.pay("互啪", activity.selectedGoodsNames, activity.selectedPrice + "");
        }
        activity.showLoading("请稍后...");
    }

    @Override
    public void onError(String error, int errno) {
        activity.dismissLoading();
        ToastUtils.show(activity, error);
    }
}
