/*
 * Cancel handler for a dialog on the membership opening screen; it only dismisses the dialog and
 * starts nothing.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class MemberOpenCancelListener implements DialogInterface.OnClickListener {

    final MemberOpenActivity activity;

    MemberOpenCancelListener(MemberOpenActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
