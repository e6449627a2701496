/*
 * Confirms the closing time by showing defaultEndHour and defaultEndMinute in endTimeView joined
 * by a colon, so "22" and "30" give "22:30". Then it closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 结束时间确认
 */
class ShopInitTimeConfirmListener implements DialogInterface.OnClickListener {

    final MyShopInitActivity activity;

    ShopInitTimeConfirmListener(MyShopInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.endTimeView.setText(activity.defaultEndHour + ":" + activity.defaultEndMinute);
        dialog.dismiss();
    }
}
