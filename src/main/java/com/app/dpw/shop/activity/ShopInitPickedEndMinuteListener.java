/*
 * Picker callback that stores the chosen text as defaultEndMinute, later joined with
 * defaultEndHour when the end time is confirmed.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class ShopInitPickedEndMinuteListener implements PickerView.onSelectListener {


    final MyShopInitActivity activity;

    ShopInitPickedEndMinuteListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.defaultEndMinute = text;
    }

}
