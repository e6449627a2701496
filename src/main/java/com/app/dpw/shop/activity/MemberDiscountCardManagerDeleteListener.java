/*
 * Handles the result of deleting members from a card: success shows a toast and requests the
 * card's member list again, failure shows the server message.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.DeleteStoreCardsRequest;
import com.app.library.utils.ToastUtils;

class MemberDiscountCardManagerDeleteListener implements
        DeleteStoreCardsRequest.DeleteStoreCardsListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardManagerDeleteListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message, int code) {
        ToastUtils.show(activity, "删除成功");
        // Requesting by cardId again lets the server's list, not a local edit, decide which owners
        // are shown.
        activity.ownersLoader.requestMemberInfo(activity.cardId);
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
