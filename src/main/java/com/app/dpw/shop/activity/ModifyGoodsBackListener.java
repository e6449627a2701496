/*
 * Click handler that only asks MyShopModifyGoodsActivity to show its discountDialogAlt through
 * showDiscountDialogAlt.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class ModifyGoodsBackListener implements View.OnClickListener {
    final MyShopModifyGoodsActivity activity;

    ModifyGoodsBackListener(MyShopModifyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDiscountDialogAlt();
    }
}
