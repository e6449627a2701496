/*
 * Receives the recharge order created for a wallet top-up, keeps it on the activity and asks the
 * activity's pay presenter to start a cash payment for it. The channel code is "1" when Alipay is
 * selected and "2" otherwise, and the order's pay_id and order_amount are passed as strings.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.city.bean.RechargeOrder;
import com.app.dpw.city.request.RechargeRequest;

class MineRechargeCallback implements RechargeRequest.RechargeListener {
    final MineWalletRechargeActivity activity;

    MineRechargeCallback(MineWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRechargeLoaded(RechargeOrder result) {
        // Stored even when null, because MinePayCallback later reads rechargeOrder to start the
        // payment.
        activity.rechargeOrder = result;

        // A null order is still stored above, but no payment is started.
        if (result != null) {
            if (activity.isAlipaySelected) {
                activity.payPresenter.payByCash("" + result.pay_id, "", "1", ""
                        + result.order_amount);
            } else {
                activity.payPresenter.payByCash("" + result.pay_id, "", "2", ""
                        + result.order_amount);
            }
        }
    }

    @Override
    public void onError(String error, int errorCode) {

    }
}
