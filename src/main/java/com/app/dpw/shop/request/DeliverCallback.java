/*
 * Reports the outcome of the ship-now update. Success sends the package broadcast with code 49 and
 * toasts that shipping succeeded; an error toasts only the server message.
 */
package com.app.dpw.shop.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

final class DeliverCallback implements OrderUpdateApi.OrderUpdateListener {
    final Context context;

    DeliverCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onUpdated(String response) {
        ActivityUtils.sendPackageBroadcastWithCode(
                context, 49
        );
        ToastUtils.show(context, "发货成功");
    }

    @Override
    public void onError(String message, int errCode) {
        ToastUtils.show(context, message);
    }
}
