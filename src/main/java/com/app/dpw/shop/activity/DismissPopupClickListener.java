/*
 * Click handler that closes the discount dialog of MyShopReleaseGoodsActivity and unchecks the
 * discount box, so the box does not stay checked after the dialog is dismissed this way.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

    final MyShopReleaseGoodsActivity activity;

    DismissPopupClickListener(MyShopReleaseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.discountDialog.dismiss();
    	activity.discountCheckBox.setChecked(false);
    }

}
