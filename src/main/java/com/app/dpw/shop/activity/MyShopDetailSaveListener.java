/*
 * After the shop detail update succeeds, shows a saved toast, calls applyStyle(39), returns
 * RESULT_OK and finishes; an error only shows the server message and keeps the screen open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.UpdateStoreRequest;
import com.app.library.utils.ToastUtils;

class MyShopDetailSaveListener implements UpdateStoreRequest.Callback {

    final MyShopDetailActivity activity;

    MyShopDetailSaveListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "保存成功~");
        activity.applyStyle(39);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
