/*
 * Neutral dialog button handler for the company setup screen that only dismisses the dialog,
 * leaving the owner's fields and labels unchanged.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class CompanyInitNeutralListener implements DialogInterface.OnClickListener {

    final CompanyInitActivity owner;

    CompanyInitNeutralListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
