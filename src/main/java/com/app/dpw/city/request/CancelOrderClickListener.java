/*
 * Confirm button of the delete popup built by CityOrderActionHelper. It reads the trimmed reason
 * text, passes the order to the helper's cancelOrder, which issues the update-and-delete request,
 * and then dismisses the delete popup.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.view.View;

import com.app.dpw.city.bean.CityOrderBean;

class CancelOrderClickListener implements View.OnClickListener {
    final CityOrderActionHelper helper;
    final Context context;
    final CityOrderBean order;

    CancelOrderClickListener(CityOrderActionHelper helper, Context context, CityOrderBean order) {
        this.helper = helper;
        this.context = context;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Reads the helper's shared field, so it relies on buildDeletePopup having set it.
        String reason = helper.deleteReasonInput.getText().toString().trim();
        helper.cancelOrder(context, order.order_id, order.buyer_status, reason);
        helper.deletePopup.dismiss();
    }
}
