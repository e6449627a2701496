/*
 * Handles the cancel button of the update dialog that UpdateDialogHelper builds. It always
 * dismisses the dialog. When the updater reports a forced update, it also calls
 * ActivityUtils.sendPackageBroadcast with the activity.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.dpw.utils.AppUpdater;
import com.app.library.activity.ActivityUtils;

final class UpdateCancelClickListener implements View.OnClickListener {
	final Dialog dialog;
	final AppUpdater updater;
	final Activity activity;

	UpdateCancelClickListener(Dialog cndialog, AppUpdater appUpdater,
			Activity act) {
		dialog = cndialog;
		updater = appUpdater;
		activity = act;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (updater.isForceUpdate()) {
			ActivityUtils.sendPackageBroadcast(activity);
		}
	}
}
