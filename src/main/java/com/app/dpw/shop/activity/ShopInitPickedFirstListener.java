package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView.PickerListener;

/**
 * Stores the picked start hour for ShopInitConfirmListener.
 */
class ShopInitPickedFirstListener implements PickerListener {


    final MyShopInitActivity activity;

    ShopInitPickedFirstListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.defaultStartHour = text;
    }

}
