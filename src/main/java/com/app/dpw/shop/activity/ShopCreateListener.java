/*
 * Handles the create-store request for MyShopInitActivity. A failure shows the message and keeps
 * the form open. Success shows a toast, sets RESULT_OK and finishes the activity.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.CreateStoreRequest.CreateStoreListener;
import com.app.library.utils.ToastUtils;

/**
 * 开店创建回调
 */
class ShopCreateListener implements CreateStoreListener {

    final MyShopInitActivity activity;

    ShopCreateListener(MyShopInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, int errorCode) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "创建成功~");
        // RESULT_OK, so the caller learns the shop was created.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
