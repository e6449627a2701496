/*
 * Cancel button of the delete popup: it dismisses whichever popup the helper's deletePopup field
 * points to at click time and sends no request.
 */
package com.app.dpw.city.request;

import android.view.View;

class DeleteOrderCancelClickListener implements View.OnClickListener {
    final CityOrderActionHelper helper;

    DeleteOrderCancelClickListener(CityOrderActionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // 关闭dialog
        helper.deletePopup.dismiss();
    }
}
