package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 时间选择器被选中
 */
class ShopDetailPickedEndHourListener implements PickerView.onSelectListener {


    final MyShopDetailActivity activity;

    ShopDetailPickedEndHourListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    /**
     * Stores the picked text as the end hour, read by ShopDetailEndPickerConfirmListener.
     */
    @Override
    public void onSelect(String text) {

        activity.endHour = text;
    }

}
