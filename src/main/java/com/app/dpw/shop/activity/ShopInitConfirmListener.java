/*
 * Confirms the opening time by showing defaultStartHour and defaultStartMinute in startTimeView
 * joined by a colon, so "9" and "00" give "9:00". Then it closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 开始时间确认
 */
class ShopInitConfirmListener implements DialogInterface.OnClickListener {

    final MyShopInitActivity activity;

    ShopInitConfirmListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startTimeView.setText(activity.defaultStartHour + ":" + activity.defaultStartMinute);
        dialog.dismiss();
    }

}
