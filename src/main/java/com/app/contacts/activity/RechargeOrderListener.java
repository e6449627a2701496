/*
 * Runs when the recharge order is created. It stores the bill id as orderNo and asks payMember to
 * pay it with the typed amount, using channel "wx" or "alipay" depending on isWechat.
 */
package com.app.contacts.activity;

import com.app.dpw.api.RechargeApi;
import com.app.library.utils.ToastUtils;

/**
 * 创建订单
 */
class RechargeOrderListener implements RechargeApi.RechargeCallback {
    final MyWalletRechargeActivity activity;

    RechargeOrderListener(MyWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderCreated(String billId) {
        activity.orderNo = billId;
        if (activity.isWechat) {
            // Both calls pass the same 0 and empty-string arguments; only the last argument, the
            // channel, differs.
            activity.payMember.pay(
                    activity.orderNo, 0, activity.amountEt.getText().toString(),
                    "", "wx"
            );
        } else {
            activity.payMember.pay(
                    activity.orderNo, 0, activity.amountEt.getText().toString(),
                    "", "alipay"
            );
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
