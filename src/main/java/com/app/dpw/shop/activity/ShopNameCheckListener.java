/*
 * Shows the store-name check result on MyShopInitActivity's errorIv. An isBind of 0 shows the hint
 * icon and a toast saying the name is taken, and any other value shows a tick. An error makes
 * error_iv visible and shows the message.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.StoreNameCheckRequest.StoreNameCheckCallback;
import com.app.library.utils.ToastUtils;

/**
 * 店铺名称验证回调
 */
class ShopNameCheckListener implements StoreNameCheckCallback {

    final MyShopInitActivity activity;

    ShopNameCheckListener(MyShopInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameChecked(int isBind) {
        activity.errorIv.setVisibility(View.VISIBLE);

        if (isBind == 0) {
            activity.errorIv.setImageResource(R.drawable.icon_hint);
            ToastUtils.show(activity, "店铺名称已存在，请重新填写");
        } else {
            activity.errorIv.setImageResource(R.drawable.icon_tick);
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        // Only visibility changes here, so the icon keeps whatever image it last had.
        activity.findViewById(R.id.error_iv).setVisibility(View.VISIBLE);
        ToastUtils.show(activity, message);
    }

}
