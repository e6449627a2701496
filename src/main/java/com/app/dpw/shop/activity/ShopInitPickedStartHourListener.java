/*
 * Picker callback that stores the chosen text as defaultStartHour, read when the start time is
 * confirmed into startTimeView.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class ShopInitPickedStartHourListener implements PickerView.onSelectListener {


    final MyShopInitActivity activity;

    ShopInitPickedStartHourListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.defaultStartHour = text;
    }

}
