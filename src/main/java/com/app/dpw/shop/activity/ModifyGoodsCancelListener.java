/*
 * Cancel click for discountDialog: it closes the dialog and unchecks discountCheckBox, so the
 * checkbox no longer shows a discount as chosen.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class ModifyGoodsCancelListener implements View.OnClickListener {
    final MyShopModifyGoodsActivity activity;

    ModifyGoodsCancelListener(MyShopModifyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.discountDialog.dismiss();
        activity.discountCheckBox.setChecked(false);
    }
}
