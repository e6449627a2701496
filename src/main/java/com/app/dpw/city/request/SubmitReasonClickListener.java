/*
 * Submit handler for the cancel popup. It reads the reason from the helper's input, asks the
 * helper to cancel the captured order with that reason, then closes the popup.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.view.View;

import com.app.dpw.city.bean.CityOrderBean;

class SubmitReasonClickListener implements View.OnClickListener {
    final CityOrderActionHelper helper;
    final Context context;
    final CityOrderBean order;

    SubmitReasonClickListener(CityOrderActionHelper helper, Context context, CityOrderBean order) {
        this.helper = helper;
        this.context = context;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // trim strips surrounding whitespace, so a reason of only spaces is passed as "".
        String reason = helper.cancelReasonInput.getText().toString().trim();
        helper.requestCancel(context, order.order_id, reason);
        // The popup closes only after requestCancel returns.
        helper.cancelPopup.dismiss();
    }
}
