package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class MemberDiscountCardDismissListener implements DialogInterface.OnClickListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardDismissListener(
            MemberDiscountCardManagerActivity activity) {

        this.activity = activity;
    }

    /**
     * Only closes the dialog; the held activity is never used here.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
