/*
 * Reports the result of approving a refund. Success sends the package broadcast with code 49 and
 * toasts that the refund was agreed; failure toasts the server message and ignores the code.
 */
package com.app.dpw.shop.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

final class RefundAgreeCallback implements OrderUpdateApi.OrderUpdateListener {
    final Context context;

    RefundAgreeCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onUpdated(String response) {
        ActivityUtils.sendPackageBroadcastWithCode(
                context, 49
        );
        ToastUtils.show(context, "同意退款成功");
    }

    @Override
    public void onError(String message, int errCode) {
        ToastUtils.show(context, message);
    }
}
