package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView.PickerListener;

/**
 * Stores the picked start minute for ShopInitConfirmListener.
 */
class ShopInitPickedSecondListener implements PickerListener {


    final MyShopInitActivity activity;

    ShopInitPickedSecondListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.defaultStartMinute = text;
    }

}
