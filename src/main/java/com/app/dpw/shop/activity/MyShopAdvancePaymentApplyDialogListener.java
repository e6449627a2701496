package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.DialogBuilder;

class MyShopAdvancePaymentApplyDialogListener implements
        DialogBuilder.PayPasswordListener {

    final MyShopAdvancePaymentApplyWithDrawalActivity activity;

    MyShopAdvancePaymentApplyDialogListener(
            MyShopAdvancePaymentApplyWithDrawalActivity activity) {
        this.activity = activity;
    }

    @Override public void onDialogCancel() {
        activity.withdrawPasswordDialog.dismiss();
    }

    @Override public void onDialogConfirm(String password) {
        // The dialog is closed first, and the password goes straight to withdraw with the shop id
        // without being kept here.
        activity.withdrawPasswordDialog.dismiss();
        activity.withdrawPresenter.withdraw(activity.shopId, password);
    }

}
