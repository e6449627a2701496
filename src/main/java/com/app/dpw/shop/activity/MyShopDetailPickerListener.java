/*
 * Stores each value chosen in the picker view as the shop's start hour, as the raw string the
 * picker supplies.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class MyShopDetailPickerListener implements PickerView.onSelectListener {

    final MyShopDetailActivity activity;

    MyShopDetailPickerListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSelect(String value) {
        activity.startHour = value;
    }

}
