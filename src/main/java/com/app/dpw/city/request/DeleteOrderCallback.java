/*
 * Completion handler for the update-and-delete request sent by CityOrderActionHelper.cancelOrder.
 * Success broadcasts code 40 and shows a deletion toast; an error toasts the server's message.
 * Both toasts use the context captured when the request was created.
 */
package com.app.dpw.city.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class DeleteOrderCallback implements OrderUpdateRequest.OrderUpdateListener {
    final CityOrderActionHelper helper;
    final Context context;

    DeleteOrderCallback(CityOrderActionHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onSuccess(String info) {
        ActivityUtils.sendPackageBroadcastWithCode(context, 40);
        ToastUtils.show(context, "删除订单成功");
    }

    @Override
    public void onError(String info, int biz) {
        ToastUtils.show(context, info);
    }
}
