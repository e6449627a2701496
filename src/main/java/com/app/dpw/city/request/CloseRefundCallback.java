/*
 * Completion handler for the close-refund request started by CityOrderActionHelper.closeRefund. On
 * success it sends a package broadcast with code 40 and then shows a success toast; on failure it
 * toasts the server's message unchanged.
 */
package com.app.dpw.city.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

final class CloseRefundCallback implements OrderUpdateRequest.OrderUpdateListener {

    final Context context;

    CloseRefundCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String info) {
        ActivityUtils.sendPackageBroadcastWithCode(context, 40);
        ToastUtils.show(context, "关闭退款成功");
    }

    @Override
    public void onError(String info, int biz) {
        ToastUtils.show(context, info);
    }
}
