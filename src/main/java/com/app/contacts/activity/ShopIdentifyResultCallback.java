/*
 * Receives the result of the first shop verification step and chooses the next screen from the
 * ownRb radio button. When it is checked, MyShopAllFunctionActivity opens; otherwise
 * MyShopIdentifyNextActivity opens for the next step. This screen finishes on both paths.
 */
package com.app.contacts.activity;

import com.app.dpw.api.StoreAuthStepOne.StoreAuthStepOneCallback;
import com.app.library.utils.ToastUtils;

/**
 * Handles the first step of the shop verification; own shops are done after this step.
 */
class ShopIdentifyResultCallback implements StoreAuthStepOneCallback {
    final MyShopIdentifyActivity activity;

    ShopIdentifyResultCallback(MyShopIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The radio button is read when the response arrives, not when the request was sent, so
        // the current choice decides the route.
        if (activity.ownRb.isChecked()) {
            ToastUtils.show(activity, "您已成功完成店铺认证");
            activity.openActivity(MyShopAllFunctionActivity.class);
            activity.finish();
        } else {
            activity.openActivity(MyShopIdentifyNextActivity.class);
            ToastUtils.show(activity, "您已成功完成店铺认证第一步，加油~");
            activity.finish();
        }
    }

    @Override
    public void onError(String message, int code) {
        // Errors keep this screen open so the user can retry.
        ToastUtils.show(activity, message);
    }
}
