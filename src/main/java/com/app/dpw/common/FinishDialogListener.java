/*
 * Clear button of ClearLocationDialog: it finishes the owner's activity, then dismisses the dialog
 * shown on it.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class FinishDialogListener implements View.OnClickListener {
	final  Dialog dialog;
	final  ClearLocationDialog owner;
	
	FinishDialogListener(ClearLocationDialog owner, Dialog dialog){
		 this.owner = owner;
		 this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.activity.finish();
		dialog.dismiss();
	}
}
