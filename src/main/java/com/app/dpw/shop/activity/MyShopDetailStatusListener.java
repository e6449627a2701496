/*
 * Reports a shop status change: the toast text depends on activity.shopStatus, then the app goes
 * back to MyOpenShopActivity, applies style 39 and closes the photo popup if it is open.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.StoreStatusRequest;
import com.app.library.utils.ToastUtils;

class MyShopDetailStatusListener implements StoreStatusRequest.StoreStatusCallback {

    final MyShopDetailActivity activity;

    MyShopDetailStatusListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // "0" is a close, "-1" a delete and "1" an open; any other value shows no toast but still
        // goes back.
        if (activity.shopStatus.equals("0")) {
            ToastUtils.show(activity, "关闭店铺成功");
        } else if (activity.shopStatus.equals("-1")) {
            ToastUtils.show(activity, "删除店铺成功");
        } else if (activity.shopStatus.equals("1")) {
            ToastUtils.show(activity, "开启店铺成功");
        }
        activity.backToActivity(MyOpenShopActivity.class);
        activity.applyStyle(39);
        if (activity.photoPopup.isShowing()) {
            activity.photoPopup.dismiss();
        }
    }

    @Override
    public void onError(String message, int code) {
        // Dismissed without an isShowing check, unlike the success path.
        activity.photoPopup.dismiss();
        ToastUtils.show(activity, message);
    }

}
