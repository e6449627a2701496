/*
 * Maps the freight switch of MyShopReleaseGoodsActivity to its freightType field: checked sets 1
 * and unchecked sets 0. The value is only stored here; nothing is sent or redrawn.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class ReleaseGoodsSwitchSListener implements CompoundButton.OnCheckedChangeListener {

    final MyShopReleaseGoodsActivity activity;

    ReleaseGoodsSwitchSListener(MyShopReleaseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.freightType = 1;
        } else {
            activity.freightType = 0;
        }
    }

}
