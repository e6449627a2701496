/*
 * Reports the outcome of a follow request made from CartActivity by toasting a fixed success
 * message or the server's error text.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.CollectAddRequest;
import com.app.library.utils.ToastUtils;

/**
 * 关注结果监听。
 *
 */
class CartFollowListener implements CollectAddRequest.CollectAddCallback {
    final CartActivity activity;

    CartFollowListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String collectCount, int errorNo) {
        // The returned collect count and error number are ignored; the same message is shown for
        // every success.
        ToastUtils.show(activity, "关注成功");
    }

    @Override
    public void onFailure(String errorMessage, int errorNo) {
        ToastUtils.show(activity, errorMessage);
    }
}
