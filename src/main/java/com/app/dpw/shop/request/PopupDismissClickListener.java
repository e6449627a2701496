/*
 * Closes the helper's current popup when the cancel text is tapped, without sending any order
 * request.
 */
package com.app.dpw.shop.request;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final OrderActionHelper owner;

    PopupDismissClickListener(OrderActionHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(View v) {
        owner.popup.dismiss();
    }
}
