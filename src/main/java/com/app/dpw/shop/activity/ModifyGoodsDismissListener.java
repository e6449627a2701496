/*
 * Click handler that only dismisses discountDialogAlt and leaves discountRate and the checkbox as
 * they were.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class ModifyGoodsDismissListener implements View.OnClickListener {
    final MyShopModifyGoodsActivity activity;

    ModifyGoodsDismissListener(MyShopModifyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.discountDialogAlt.dismiss();
    }
}
