/*
 * Click listener in MyShopSelectCustomServiceActivity that only closes the authentication popup;
 * it sends no request and changes no selection.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class ServiceSearchClickListener implements View.OnClickListener {

    final MyShopSelectCustomServiceActivity activity;

    ServiceSearchClickListener(MyShopSelectCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.authPopup.dismiss();
    }

}
