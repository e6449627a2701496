/*
 * Reports the result of rejecting a refund. Success sends the package broadcast with code 49 and
 * toasts that the rejection went through; failure toasts the server message and ignores the code.
 */
package com.app.dpw.shop.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

final class RefundRejectCallback implements OrderUpdateApi.OrderUpdateListener {

    final Context context;

    RefundRejectCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onUpdated(String response) {
        ActivityUtils.sendPackageBroadcastWithCode(
                context, 49
        );
        ToastUtils.show(context, "拒绝退款成功");
    }

    @Override
    public void onError(String message, int errCode) {
        ToastUtils.show(context, message);
    }
}
