package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 时间选择器被选中
 */
class ShopDetailPickedEndMinuteListener implements PickerView.onSelectListener {


    final MyShopDetailActivity activity;

    ShopDetailPickedEndMinuteListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    /**
     * Stores the picked text as the end minute, read by ShopDetailEndPickerConfirmListener.
     */
    @Override
    public void onSelect(String text) {

        activity.endMinute = text;
    }

}
