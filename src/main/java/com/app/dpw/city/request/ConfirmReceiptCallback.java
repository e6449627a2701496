/*
 * Completion handler for the request created in CityOrderActionHelper.confirmReceipt. Success
 * broadcasts code 40 to the package and shows a receipt toast; an error shows the server's message
 * as a toast.
 */
package com.app.dpw.city.request;

import android.content.Context;

import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

final class ConfirmReceiptCallback implements OrderUpdateRequest.OrderUpdateListener {
    final Context context;

    ConfirmReceiptCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String info) {
        ActivityUtils.sendPackageBroadcastWithCode(context, 40);
        ToastUtils.show(context, "收货成功");
    }

    @Override
    public void onError(String info, int biz) {
        ToastUtils.show(context, info);
    }
}
