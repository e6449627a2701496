/*
 * Dialog button handler for the all-owner card screen that only dismisses the dialog, so no
 * deletion request is sent.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class MemberCardAllOwnerCancelListener implements DialogInterface.OnClickListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerCancelListener(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
