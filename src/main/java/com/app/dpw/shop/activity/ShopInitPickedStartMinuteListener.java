/*
 * Picker callback that stores the chosen text as defaultStartMinute; nothing on screen changes
 * until the start-time confirm runs.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class ShopInitPickedStartMinuteListener implements PickerView.onSelectListener {


    final MyShopInitActivity activity;

    ShopInitPickedStartMinuteListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.defaultStartMinute = text;
    }

}
