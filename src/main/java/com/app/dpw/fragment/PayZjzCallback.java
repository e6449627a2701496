/*
 * Finishes a payment once the cash-pay request succeeds, branching on the fragment's payType. "0"
 * completes at once, reporting success by image and through payCallback, while "1" and "2" pass
 * orderId, orderNo, subject, totalAmount and the server's notify_url to a third-party payment. A
 * failure is shown as a toast and forwarded to payCallback.onPayFailed.
 */
package com.app.dpw.fragment;

import com.app.dpw.R;
import com.app.dpw.city.bean.PayZjzResult;
import com.app.dpw.city.request.CashPayRequest;
import com.app.payment.AlipayPayment;
import com.app.payment.WechatPay;
import com.app.library.utils.ToastUtils;

class PayZjzCallback implements CashPayRequest.CashPayListener {
    final PayFragment fragment;

    PayZjzCallback(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onPaid(PayZjzResult $result) {
        // applyStyle(40) runs for every payType; the "0" branch then applies 50, so that case ends
        // on the second style.
        fragment.applyStyle(40);
        // "1" hands off to AlipayPayment and "2" to WechatPay, with fragment as the callback that
        // hides the loading view. The loading view shows whichever branch is taken.
        if (fragment.payType.equals("0")) {
            fragment.applyStyle(50);
            ToastUtils.showImage(fragment.activity, R.drawable.icon_pay_success);
            // payCallback is optional; success and failure are reported only when one is set.
            if(fragment.payCallback != null) {
                fragment.payCallback.onPaySuccess();
            }
        } else if (fragment.payType.equals("1")) {
            AlipayPayment aliPayPayment = new AlipayPayment(fragment.activity);
            aliPayPayment.setCallback(fragment);
            // orderId goes in as the out trade number, while orderNo is passed to pay()
            // separately.
            aliPayPayment.setOutTradeNo(fragment.orderId);
            aliPayPayment.setNotifyUrl($result.notify_url);
            aliPayPayment.pay(fragment.orderNo, fragment.subject, "" + fragment.totalAmount);
        } else if (fragment.payType.equals("2")) {
            WechatPay wechatPay = new WechatPay(fragment.activity);
            wechatPay.setCallback(fragment);
            wechatPay.setOutTradeNo(fragment.orderId);
            wechatPay.setNotifyUrl($result.notify_url);
            wechatPay.pay(fragment.orderNo, fragment.subject, "" + fragment.totalAmount);
        }
        fragment.showLoading();
    }

    @Override
    public void onError(String $message, int $code) {
        ToastUtils.show(fragment.activity, $message);
        if(fragment.payCallback != null) {
            fragment.payCallback.onPayFailed($message);
        }
    }
}
