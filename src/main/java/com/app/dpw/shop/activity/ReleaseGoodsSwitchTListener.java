/*
 * Maps the display switch of MyShopReleaseGoodsActivity to its showType field: checked sets 1 and
 * unchecked sets 0. The value is only stored here; nothing is sent or redrawn.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class ReleaseGoodsSwitchTListener implements CompoundButton.OnCheckedChangeListener {

    final MyShopReleaseGoodsActivity activity;

    ReleaseGoodsSwitchTListener(MyShopReleaseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.showType = 1;
        } else {
            activity.showType = 0;
        }
    }

}
