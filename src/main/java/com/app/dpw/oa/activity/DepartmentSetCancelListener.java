/*
 * Dialog button handler for the department settings screen that only closes the dialog, leaving
 * the department untouched and sending no request.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class DepartmentSetCancelListener implements DialogInterface.OnClickListener {
    final DepartmentSetActivity activity;

    DepartmentSetCancelListener(DepartmentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
