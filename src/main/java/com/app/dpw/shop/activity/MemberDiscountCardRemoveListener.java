/*
 * Receives the card-delete result for the discount-card screen: onError shows a fixed toast,
 * reports RESULT_OK to the caller and finishes the screen, while onComplete only toasts the
 * returned message.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.CardDeleteApi;
import com.app.library.utils.ToastUtils;

class MemberDiscountCardRemoveListener implements CardDeleteApi.CardDeleteListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardRemoveListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, "删除成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onComplete(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
