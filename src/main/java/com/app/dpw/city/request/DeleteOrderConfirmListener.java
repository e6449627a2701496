/*
 * Positive button of the dialog built by showConfirmReceiptDialog. On click it calls
 * CityOrderActionHelper.confirmReceipt with the captured order id and then dismisses the dialog.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.content.DialogInterface;

final class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String orderId;

    DeleteOrderConfirmListener(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 确认收货
        CityOrderActionHelper.confirmReceipt(context, orderId);
        dialog.dismiss();
    }
}
