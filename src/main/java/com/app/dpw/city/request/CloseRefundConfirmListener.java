/*
 * Positive button of the close-refund dialog. It captures the order id when the dialog is built;
 * on click it starts CityOrderActionHelper.closeRefund and then dismisses the dialog.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.content.DialogInterface;

final class CloseRefundConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String orderId;

    CloseRefundConfirmListener(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭退款
        CityOrderActionHelper.closeRefund(context, orderId);
        dialog.dismiss();
    }
}
