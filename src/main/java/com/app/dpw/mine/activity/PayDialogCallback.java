/*
 * Reacts to the pay password dialog during a transfer. Cancel closes the dialog and shows the
 * failure image. Confirm sends the transfer with the entered password and the activity's amount to
 * the recipient picked by transferType, then closes the dialog.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.R;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.ToastUtils;

class PayDialogCallback implements DialogBuilder.PayPasswordListener {

    final MineWalletTransferActivity activity;

    PayDialogCallback(MineWalletTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayCancel() {
        activity.transferDialog.dismiss();
        ToastUtils.showImage(activity,R.drawable.icon_pay_fail);
    }

    @Override
    public void onPayConfirm(String payPassword) {
        // The type picks the recipient id. Case 1 uses the selected friend's id, case 2
        // shopQr.member_id, and case 3 personalQr.member_id. Any other value sends no request, but
        // the dialog still closes.
        switch (activity.transferType){
            case 1:
                activity.friendPresenter.requestTransfer(payPassword,activity.amount,activity.friend.getId());
                break;
            case 2:
                activity.friendPresenter.requestTransfer(payPassword,activity.amount,activity.shopQr.member_id);
                break;
            case 3:
                activity.friendPresenter.requestTransfer(payPassword,activity.amount,activity.personalQr.member_id);
                break;
        }
        activity.transferDialog.dismiss();
    }
}
