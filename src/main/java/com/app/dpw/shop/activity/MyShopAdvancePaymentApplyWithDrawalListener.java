/*
 * After a successful withdrawal, broadcasts code 0x026 through ActivityUtils, opens
 * MyShopIndexActivity and shows a success toast; failures show the server message.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.OutbondRequest;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class MyShopAdvancePaymentApplyWithDrawalListener implements OutbondRequest.Callback {

    final MyShopAdvancePaymentApplyWithDrawalActivity activity;

    MyShopAdvancePaymentApplyWithDrawalListener(
            MyShopAdvancePaymentApplyWithDrawalActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess() {

        // Receivers registered for code 0x026 learn of the withdrawal; no other data is sent with
        // it here.
        ActivityUtils.sendPackageBroadcastWithCode(activity, 0x026);
        activity.openActivity(MyShopIndexActivity.class);
        ToastUtils.show(activity, "提现成功");
    }

    @Override public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
