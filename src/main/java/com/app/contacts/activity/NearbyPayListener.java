/*
 * Starts the client payment once the payment server answers. payType 0 uses Alipay and payType 1
 * uses WeChat Pay; each takes the activity's payId as the out-trade number and the server's notify
 * URL, and the activity receives the payment result. The amount charged is either the seat total
 * or the goods total, and a loading indicator follows either branch.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PayMember;
import com.app.dpw.bean.PayResult;
import com.app.payment.AlipayPayment;
import com.app.payment.WechatPay;
import com.app.library.utils.ToastUtils;

/**
 * 支付回调
 */
class NearbyPayListener implements PayMember.PayMemberCallback {
    final NearbyPayConfirmActivity activity;

    NearbyPayListener(NearbyPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayResult result) {
        if (activity.payType == 0) {//0支付宝，1为微信
            AlipayPayment alipayPayment = new AlipayPayment(activity);
            alipayPayment.setCallback(activity);
            alipayPayment.setOutTradeNo(activity.payId);
            alipayPayment.setNotifyUrl(result.notify_url);
            // The seat total is charged only when compareTo returns exactly 1. Otherwise the goods
            // total is charged, e.g. seat 30 and goods 50 pay 50, and equal totals also pay the
            // goods total.
            if (activity.seatTotal.compareTo(activity.goodsTotal) == 1) {//订座总价大于商品的总价就支付订座的费用，相反支付商品的费用
                alipayPayment.pay(activity.storeName, activity.goodsNames, "" + String.valueOf(activity.seatTotal));
            } else {
                alipayPayment.pay(activity.storeName, activity.goodsNames, "" + String.valueOf(activity.goodsTotal));
            }
        } else if (activity.payType == 1) {//微信
            WechatPay wechatPay = new WechatPay(activity);
            wechatPay.setCallback(activity);
            wechatPay.setOutTradeNo(activity.payId);
            wechatPay.setNotifyUrl(result.notify_url);
            if (activity.seatTotal.compareTo(activity.goodsTotal)==1) {//订座总价大商品的总价就支付订座的费用，相反支付商品的费用
                wechatPay.pay(activity.storeName, activity.goodsNames, "" + String.valueOf(activity.seatTotal));
            } else {
                wechatPay.pay(activity.storeName, activity.goodsNames, "" + String.valueOf(activity.goodsTotal));
            }
        }
        // This runs for every payType, including values other than 0 or 1, where no payment has
        // been started.
        activity.showLoading("请稍后...");
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
