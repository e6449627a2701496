/*
 * Confirm handler that closes its dialog and then asks the card action loader to delete the whole
 * card identified by activity.cardId.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class MemberDiscountCardRefreshListener implements DialogInterface.OnClickListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardRefreshListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cardActionLoader.deleteCard(activity.cardId);
    }

}
