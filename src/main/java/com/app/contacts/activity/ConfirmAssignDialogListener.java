/*
 * Dialog button handler on the exclusive detail screen: it closes the dialog first, then asks
 * shopReviewLoader to load data for the current shop.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class ConfirmAssignDialogListener implements DialogInterface.OnClickListener {
    final MyPrivateExclusiveDetailActivity activity;

    ConfirmAssignDialogListener(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // activity.shop must already be set when the button is pressed, or this dereference
        // throws.
        activity.shopReviewLoader.request(activity.shop.store_id);
    }
}
