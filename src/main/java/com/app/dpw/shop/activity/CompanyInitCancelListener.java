/*
 * Dialog button handler for the company setup screen that only dismisses the dialog, leaving the
 * owner's time fields and labels unchanged.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class CompanyInitCancelListener implements DialogInterface.OnClickListener {

    final CompanyInitActivity owner;

    CompanyInitCancelListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
