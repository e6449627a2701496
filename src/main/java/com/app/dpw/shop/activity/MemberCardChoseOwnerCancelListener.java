/*
 * Dialog button handler for the choose-owner screen that only dismisses the dialog, so no card
 * info is added.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class MemberCardChoseOwnerCancelListener implements DialogInterface.OnClickListener {

    final MemberCardChoseOwnerActivity owner;

    MemberCardChoseOwnerCancelListener(MemberCardChoseOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
