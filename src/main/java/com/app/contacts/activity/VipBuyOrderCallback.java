/*
 * Stores the new order id and starts payment through payStatusChecker with the selected price as
 * text: selectedIndex 0 picks alipay and any other value picks wx.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VipBuyApi;
import com.app.library.utils.ToastUtils;

/**
 * 创建会员充值订单
 */

class VipBuyOrderCallback implements VipBuyApi.VipBuyCallback {

    final UserVipBuyActivity activity;

    VipBuyOrderCallback(UserVipBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String orderId) {
        activity.orderId = orderId;
        // orderId is stored first because the later pay-result step reads it from the activity.
        if (activity.selectedIndex == 0) {
            activity.payStatusChecker.pay(orderId,
                    0, activity.selectedPrice + "", "", "alipay");
        } else {
            activity.payStatusChecker.pay(orderId,
                    0, activity.selectedPrice + "", "", "wx");
        }

    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
