/*
 * Reacts to the pay-password dialog: both choices dismiss payDialog first, then cancel shows a
 * failure image while confirm submits the entered password through orderPresenter.payByCash.
 */
package com.app.dpw.fragment;

import com.app.dpw.R;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.ToastUtils;

class PayDialogCallback implements DialogBuilder.PayPasswordListener {
    final PayFragment fragment;

    PayDialogCallback(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onPayCancel() {
        fragment.payDialog.dismiss();
        ToastUtils.showImage(fragment.activity, R.drawable.icon_pay_fail);
    }

    @Override
    public void onPayConfirm(String $password) {
        fragment.payDialog.dismiss();
        // totalAmount becomes text by string concatenation, so a null amount would be sent as
        // "null".
        fragment.orderPresenter.payByCash(fragment.orderId, $password, "0", "" + fragment.totalAmount);
    }
}
