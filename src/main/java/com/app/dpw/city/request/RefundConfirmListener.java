/*
 * Positive button of the refund dialog. It opens CityApplyRefundActivity with the order id under
 * "extra:orderId" and then dismisses the dialog. No refund request is sent here; the listener only
 * navigates.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.dpw.city.activity.CityApplyRefundActivity;

final class RefundConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String orderId;

    RefundConfirmListener(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(context, CityApplyRefundActivity.class);
        intent.putExtra("extra:orderId", orderId);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
