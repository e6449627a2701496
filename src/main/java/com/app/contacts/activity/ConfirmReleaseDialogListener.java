/*
 * Dialog button handler on the exclusive detail screen: it starts a shopDetailLoader request for
 * the current shop's store_id, then dismisses the dialog; activity.shop must be non-null by then.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class ConfirmReleaseDialogListener implements DialogInterface.OnClickListener {
    final MyPrivateExclusiveDetailActivity activity;

    ConfirmReleaseDialogListener(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shopDetailLoader.request(activity.shop.store_id);
        dialog.dismiss();
    }
}
