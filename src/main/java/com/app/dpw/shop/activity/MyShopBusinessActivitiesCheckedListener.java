/*
 * Records that the user has changed a checkbox on the business activities screen by setting
 * useCheckboxStatus.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class MyShopBusinessActivitiesCheckedListener implements
        CompoundButton.OnCheckedChangeListener {

    final MyShopBusinessActivitiesActivity activity;

    MyShopBusinessActivitiesCheckedListener(
            MyShopBusinessActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Set to true whether the box was checked or unchecked, and never reset here.
        activity.useCheckboxStatus = true;
    }

}
