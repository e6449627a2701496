/*
 * Cancel button handler that only closes the dialog. Picked hour and minute values are not written
 * to any time text view.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
class ShopDetailPickerCancelListener implements DialogInterface.OnClickListener {

    final MyShopDetailActivity activity;

    ShopDetailPickerCancelListener(MyShopDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
