/*
 * Dialog button handler that dismisses the dialog, opens MainActivity and finishes
 * SetPersonalDataActivity, so Back does not return here.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;

import com.app.contacts.activity.MainActivity;

class ReturnToMainClickListener implements DialogInterface.OnClickListener {
	private final SetPersonalDataActivity activity;

	ReturnToMainClickListener(SetPersonalDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.openActivity(MainActivity.class);
		activity.finish();
	}
}
