/*
 * Dialog button handler for MyShopInitActivity that only closes the dialog, keeping any values
 * already picked.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
class ShopInitCancelListener implements DialogInterface.OnClickListener {

    final MyShopInitActivity activity;

    ShopInitCancelListener(MyShopInitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
