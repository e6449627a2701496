/*
 * Dialog button handler that dismisses the dialog and opens SettingRealNameActivity for a result
 * with request code 97, passing along the activity's sex.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.dpw.setting.activity.SettingRealNameActivity;

class RealNameDialogListener implements DialogInterface.OnClickListener {
	private final SetPersonalDataActivity activity;

	RealNameDialogListener(SetPersonalDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity, SettingRealNameActivity.class);
		// A null sex is sent as "0", so the extra is always a non-null string.
		intent.putExtra("extra:sex", activity.sex == null ? "0" : activity.sex);
		activity.startActivityForResult(intent, 97);
	}
}
