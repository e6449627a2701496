/*
 * Confirms a deletion on the department settings screen: the activity's departmentId, converted to
 * a string, is sent through deletePresenter before the dialog closes.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class DepartmentSetConfirmListener implements DialogInterface.OnClickListener {
    final DepartmentSetActivity activity;

    DepartmentSetConfirmListener(DepartmentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deletePresenter.requestAction(String.valueOf(activity.departmentId));
        dialog.dismiss();
    }
}
