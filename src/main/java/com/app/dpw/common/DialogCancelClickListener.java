/*
 * Click handler for the cancel entry of the dialog that PhotoSourceDialog builds. It only
 * dismisses the dialog it was built with, and starts no capture or pick.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final PhotoSourceDialog owner;
	final Dialog dialog;

	DialogCancelClickListener(PhotoSourceDialog photoSourceDialog, Dialog dailog) {
		owner = photoSourceDialog;
		dialog = dailog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
