/*
 * Receives the result of a seller cancel-order update. On success it sends a package broadcast
 * with code 49 and toasts that the order was cancelled; on error it toasts the server message.
 */
package com.app.dpw.shop.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class CancelOrderCallback implements OrderUpdateApi.OrderUpdateListener {
    final OrderActionHelper owner;
    final Context context;

    CancelOrderCallback(OrderActionHelper helper, Context context) {
        super();
        this.owner = helper;
        this.context = context;
    }

    @Override
    //完成订单取消回调处理
    public void onUpdated(String response) {
        ActivityUtils.sendPackageBroadcastWithCode(
                context, 49
        );
        ToastUtils.show(context, "取消订单成功");
    }

    @Override
    public void onError(String message, int errCode) {
        // Only the message is shown; errCode is ignored.
        ToastUtils.show(context, message);
    }
}
