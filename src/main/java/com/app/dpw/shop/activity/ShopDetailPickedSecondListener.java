package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 时间选择器被选中
 */
class ShopDetailPickedSecondListener implements PickerView.onSelectListener {


    final MyShopDetailActivity activity;

    ShopDetailPickedSecondListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    /**
     * Stores the picked text as the end hour, read by ShopDetailSecondPickerConfirmListener.
     */
    @Override
    public void onSelect(String text) {

        activity.endHour = text;
    }

}
