/*
 * Closes the dialog whose button was pressed and leaves MyShopInitActivity's state, including
 * picked times and images, as it is.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 选择取消回调
 */
class ShopInitDismissListener implements DialogInterface.OnClickListener {

    final MyShopInitActivity activity;

    ShopInitDismissListener(MyShopInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
