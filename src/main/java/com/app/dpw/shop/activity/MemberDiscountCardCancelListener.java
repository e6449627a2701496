/*
 * Cancel handler for a dialog on the discount-card management screen; it closes the dialog and
 * changes no card or owner data.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class MemberDiscountCardCancelListener implements DialogInterface.OnClickListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardCancelListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
