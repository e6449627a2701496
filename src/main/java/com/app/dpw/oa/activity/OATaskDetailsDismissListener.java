/*
 * Dialog button handler that only closes the dialog; the task details activity it stores is not
 * used.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class OATaskDetailsDismissListener implements DialogInterface.OnClickListener {
    final OATaskDetailsActivity activity;
    OATaskDetailsDismissListener(OATaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
