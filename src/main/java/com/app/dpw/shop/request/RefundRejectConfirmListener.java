/*
 * Yes-button handler for the reject-refund dialog, holding the order and member ids captured when
 * the dialog was built. A click sends the rejection through OrderActionHelper.rejectRefund and
 * dismisses the dialog; RefundRejectCallback later reports the outcome.
 */
package com.app.dpw.shop.request;

import android.content.Context;
import android.content.DialogInterface;

class RefundRejectConfirmListener implements DialogInterface.OnClickListener {
    final OrderActionHelper owner;
    final Context context;
    final String orderId;
    final String memberId;

    RefundRejectConfirmListener(OrderActionHelper helper, Context context,
                                String orderId, String memberId) {
        super();
        this.owner = helper;
        this.context = context;
        this.orderId = orderId;
        this.memberId = memberId;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        OrderActionHelper.rejectRefund(context, orderId, memberId);
        dialog.dismiss();
    }
}
