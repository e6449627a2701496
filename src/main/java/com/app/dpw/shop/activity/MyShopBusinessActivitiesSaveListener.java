/*
 * Handles the result of saving business activity edits: success shows a saved toast and closes the
 * screen without setting a result, and errors show the server message.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.EditActivityApi;
import com.app.library.utils.ToastUtils;

class MyShopBusinessActivitiesSaveListener implements
        EditActivityApi.EditActivityListener {

    final MyShopBusinessActivitiesActivity activity;

    MyShopBusinessActivitiesSaveListener(
            MyShopBusinessActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "保存成功");
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
