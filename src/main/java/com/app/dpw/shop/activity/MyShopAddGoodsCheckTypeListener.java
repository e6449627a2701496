/*
 * Handles the result of adding a goods category: success shows a fixed toast, returns RESULT_OK to
 * the caller and finishes; errors show the server message.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.api.GoodsClassApi;
import com.app.library.utils.ToastUtils;

class MyShopAddGoodsCheckTypeListener implements GoodsClassApi.GoodsClassCallback {

    final MyShopAddGoodsCheckTypeActivity activity;

    MyShopAddGoodsCheckTypeListener(
            MyShopAddGoodsCheckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddSuccess(String message) {

        // The message passed in is not shown; the toast text is fixed.
        ToastUtils.show(activity, "增加成功~");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
