/*
 * Click handler that closes the helper's cancel popup, reading helper.cancelPopup when the click
 * happens.
 */
package com.app.dpw.city.request;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CityOrderActionHelper helper;

    DismissClickListener(CityOrderActionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.cancelPopup.dismiss();
    }
}
