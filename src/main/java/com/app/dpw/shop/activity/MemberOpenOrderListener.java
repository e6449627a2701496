/*
 * Turns a created VIP order into the payment step: the order goes to MemberOpenPayActivity under
 * the "extra:order_vip" key and this screen is finished.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;

import com.app.dpw.shop.bean.OrderVip;
import com.app.dpw.shop.request.VipOrderRequest;
import com.app.library.utils.ToastUtils;

class MemberOpenOrderListener implements VipOrderRequest.VipOrderCallback {

    final MemberOpenActivity activity;

    MemberOpenOrderListener(MemberOpenActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(OrderVip orderVip) {
        // A null order does nothing and leaves the user on the opening screen.
        if (orderVip != null) {
            Intent intent = new Intent(activity, MemberOpenPayActivity.class);
            intent.putExtra("extra:order_vip", orderVip);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
