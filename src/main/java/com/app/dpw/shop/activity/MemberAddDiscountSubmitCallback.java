/*
 * Handles the add-card request result. On success it shows a confirmation, sets RESULT_OK and
 * closes the screen. On failure it sets owner.initialized to true and shows the server message,
 * leaving the screen open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.AddCardApi.CardCallback;
import com.app.library.utils.ToastUtils;

class MemberAddDiscountSubmitCallback implements CardCallback {

    final MemberAddDiscountCardActivity owner;

    MemberAddDiscountSubmitCallback(MemberAddDiscountCardActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(String message, int code) {
        ToastUtils.show(owner, "添加成功");
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }

    @Override
    public void onFailure(String message, int code) {
        owner.initialized = true;
        ToastUtils.show(owner, message);
    }
}
