/*
 * Listener for an order update started through CityOrderActionHelper. On success it sends a
 * package broadcast with code 40 and shows a fixed toast; on failure it toasts the message it was
 * given.
 */
package com.app.dpw.city.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class CancelOrderCallback implements OrderUpdateRequest.OrderUpdateListener {
    final CityOrderActionHelper helper;
    final Context context;

    CancelOrderCallback(CityOrderActionHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(context, msg);
    }

    @Override
    public void onSuccess(String response) {
        ActivityUtils.sendPackageBroadcastWithCode(context, 40);
        ToastUtils.show(context, "\u53D6\u6D88\u8BA2\u5355\u6210\u529F");
    }
}
