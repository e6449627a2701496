/*
 * Confirms the start-time picker dialog by joining owner.startHour and owner.startMinute with a
 * colon in the start label, so "9" and "30" give "9:30", then closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class CompanyInitConfirmListener implements DialogInterface.OnClickListener {

    final CompanyInitActivity owner;

    CompanyInitConfirmListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.businessStartTv.setText(owner.startHour + ":" + owner.startMinute);
        dialog.dismiss();
    }
}
