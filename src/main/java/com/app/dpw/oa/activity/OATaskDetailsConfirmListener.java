/*
 * Dialog confirm handler that closes the dialog, sets the task details screen's action to "4" and
 * sends it with the task id to the operation presenter.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class OATaskDetailsConfirmListener implements DialogInterface.OnClickListener {
    final OATaskDetailsActivity activity;
    OATaskDetailsConfirmListener(OATaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Stored on the activity before the call, so the action stays readable there after the
		// update is sent.
		activity.action = "4";
		activity.operationPresenter.updateStatus(activity.taskId, activity.action);
	}
}
