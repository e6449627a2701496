/*
 * Picker callback that stores the selected text as MyShopDetailActivity.startMinute, which the
 * start-time confirm joins with startHour.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 时间选择器被选中
 */
class ShopDetailPickedStartMinuteListener implements PickerView.onSelectListener {


    final MyShopDetailActivity activity;

    ShopDetailPickedStartMinuteListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {

        activity.startMinute = text;
    }

}
