/*
 * Confirms the end-time picker by joining owner.endHour and owner.endMinute with a colon in the
 * end label, so "18" and "00" give "18:00", then closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class CompanyInitPickerConfirmListener implements DialogInterface.OnClickListener {

    final CompanyInitActivity owner;

    CompanyInitPickerConfirmListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.businessEndTv.setText(owner.endHour + ":" + owner.endMinute);
        dialog.dismiss();
    }
}
