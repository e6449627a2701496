/*
 * Receives the id of a newly created order and opens the payment dialog for it with a fixed
 * prompt; errors only show the message.
 */
package com.app.contacts.activity;

import com.app.dpw.common.PayDialog;
import com.app.dpw.api.VipBuyApi.VipBuyCallback;
import com.app.library.utils.ToastUtils;

/**
 * Opens the payment dialog once the order has been created.
 */
class PayOrderCreatedCallback implements VipBuyCallback {
    final MyPrivateExclusiveDetailActivity activity;

    PayOrderCreatedCallback(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String id) {
        // The id is kept on the activity before the dialog opens. The amount comes from
        // personInfo.price, so ExclusiveDetailLoadCallback must have stored a non-null personInfo
        // first.
        activity.shopIdPlaceholder = id;
        new PayDialog(activity, id, activity.personInfo.price).showPayDialog(true, "请选择支付方式");
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
