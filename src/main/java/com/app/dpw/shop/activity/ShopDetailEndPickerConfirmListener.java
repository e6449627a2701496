/*
 * Confirms the end time by writing endHour and endMinute, as set by the end pickers, into
 * businessEndText, so "21" and "30" show "21:30". Then it closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 结束时间确认
 */
class ShopDetailEndPickerConfirmListener implements DialogInterface.OnClickListener {

    final MyShopDetailActivity activity;

    ShopDetailEndPickerConfirmListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.businessEndText.setText(activity.endHour + ":" + activity.endMinute);
        dialog.dismiss();
    }

}
