/*
 * Dialog button handler for the cart screen that only closes the dialog it is attached to,
 * whichever button fired.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class CartDismissListener implements DialogInterface.OnClickListener {

    final CartActivity activity;
    
    CartDismissListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
