/*
 * On confirmation, closes the dialog, sets MyShopDetailActivity.shopStatus to "-1" and sends that
 * status for the shop's store_id through shopStatusRequest.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 将店铺状态设为 -1 并提交
 */
class ShopDetailUnbindListener implements DialogInterface.OnClickListener {


    final MyShopDetailActivity activity;

    ShopDetailUnbindListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.shopStatus = "-1";
        // activity.shop must be non-null by now, because store_id is read from it.
        activity.shopStatusRequest.updateStoreStatus(activity.shop.store_id, activity.shopStatus);
    }

}
