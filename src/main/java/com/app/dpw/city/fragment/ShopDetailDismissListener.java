/*
 * Dialog button handler for the shop detail fragment that only closes the dialog; the fragment it
 * holds is never read.
 */
package com.app.dpw.city.fragment;

import android.content.DialogInterface;

class ShopDetailDismissListener implements DialogInterface.OnClickListener {

    final CityShopDetailFragment fragment;


    ShopDetailDismissListener(CityShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
