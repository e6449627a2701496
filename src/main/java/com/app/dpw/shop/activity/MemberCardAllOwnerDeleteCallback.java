/*
 * Handles the result of deleting cards. On success it shows a confirmation, sets RESULT_OK and
 * closes the screen. On failure it shows the server message and keeps the screen open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.DeleteStoreCardsRequest.DeleteStoreCardsListener;
import com.app.library.utils.ToastUtils;

class MemberCardAllOwnerDeleteCallback implements DeleteStoreCardsListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerDeleteCallback(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(String message, int code) {
        ToastUtils.show(owner, "删除成功");
        owner.setResult(Activity.RESULT_OK);
        owner.finish();
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(owner, message);
    }
}
