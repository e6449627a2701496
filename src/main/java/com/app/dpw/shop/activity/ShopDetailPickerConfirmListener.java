/*
 * Confirms the start time by writing startHour and startMinute into businessStartText, so "08" and
 * "30" show "08:30". Then it closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 开始时间确认
 */
class ShopDetailPickerConfirmListener implements DialogInterface.OnClickListener {

    final MyShopDetailActivity activity;

    ShopDetailPickerConfirmListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.businessStartText.setText(activity.startHour + ":" + activity.startMinute);
        dialog.dismiss();
    }

}
