/*
 * Handles the withdrawal password dialog: cancelling only closes it, while confirming closes it
 * and sends the shop id and the entered password to the outbond request.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.DialogBuilder;

class MyShopAdvancePaymentApplyDialogListener implements
        DialogBuilder.PayPasswordListener {

    final MyShopAdvancePaymentApplyWithDrawalActivity activity;

    MyShopAdvancePaymentApplyDialogListener(
            MyShopAdvancePaymentApplyWithDrawalActivity activity) {
        this.activity = activity;
    }

    @Override public void onPayCancel() {
        activity.withdrawPasswordDialog.dismiss();
    }

    @Override public void onPayConfirm(String password) {
        activity.withdrawPasswordDialog.dismiss();
        // The password is passed on as entered, with no check here.
        activity.outbondRequest.requestOutbond(activity.shopId, password);
    }

}
