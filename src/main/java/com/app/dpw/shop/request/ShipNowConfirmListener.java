/*
 * Yes-button handler for the ship-now dialog. It needs no helper instance: it calls the static
 * OrderActionHelper.deliverOrder with the captured ids and then dismisses the dialog right away.
 */
package com.app.dpw.shop.request;

import android.content.Context;
import android.content.DialogInterface;

final class ShipNowConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String orderId;
    final String memberId;

    ShipNowConfirmListener(Context context, String orderId, String memberId) {
        super();
        this.context = context;
        this.orderId = orderId;
        this.memberId = memberId;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        OrderActionHelper.deliverOrder(context, orderId, memberId);
        dialog.dismiss();
    }
}
