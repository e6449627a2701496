/*
 * Bridges the pay-password dialog to the red-packet request: confirming sends the amount, the
 * recipient id and the typed password, and both cancel and confirm close the dialog.
 */
package com.app.contacts.activity;

import com.app.dpw.shop.widget.DialogBuilder;

/**
 * 支付密码输入确认
 */

class PayPasswordDialogCallback implements DialogBuilder.PayPasswordListener {

    final RongSendRedPacketActivity activity;

    PayPasswordDialogCallback(RongSendRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayCancel() {
        activity.redPacketDialog.dismiss();
    }

    @Override
    public void onPayConfirm(String password) {
        // The amount is read from the edit field at confirm time, not when the dialog opened.
        activity.redPacketRequest.createRedPacket(activity.amountEdit.getText().toString(), activity.userId, password);
        activity.redPacketDialog.dismiss();
    }
}
