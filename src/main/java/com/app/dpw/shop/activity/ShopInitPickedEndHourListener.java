/*
 * Picker callback that stores the chosen text as defaultEndHour, which the end-time confirm writes
 * into endTimeView.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class ShopInitPickedEndHourListener implements PickerView.onSelectListener {


    final MyShopInitActivity activity;

    ShopInitPickedEndHourListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.defaultEndHour = text;
    }

}
