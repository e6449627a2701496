/*
 * Confirm button of the update dialog: it dismisses the dialog first, then asks the AppUpdater to
 * start the update.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

import com.app.dpw.utils.AppUpdater;

final class DialogConfirmListener implements View.OnClickListener {
	final Dialog dialog;
	final AppUpdater callback;
	
	DialogConfirmListener(Dialog dialog,AppUpdater callback){
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		callback.startUpdate();
	}
}
