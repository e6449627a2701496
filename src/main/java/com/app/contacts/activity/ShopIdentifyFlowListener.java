/*
 * Ends store verification. When the second step succeeds, it tells the user to wait for review,
 * opens MyShopAllFunctionActivity and closes the current screen. Errors only show a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.StoreAuthStepTwo;
import com.app.library.utils.ToastUtils;

/**
 * 我的店铺-next认证成功回调
 */
class ShopIdentifyFlowListener implements StoreAuthStepTwo.StoreAuthStepTwoCallback {
    final MyShopIdentifyNextActivity activity;

    ShopIdentifyFlowListener(MyShopIdentifyNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "您已成功完成店铺认证全部步骤,请等待审核~");
        activity.openActivity(MyShopAllFunctionActivity.class);
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
