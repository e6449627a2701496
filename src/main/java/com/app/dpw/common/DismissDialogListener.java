/*
 * Cancel button of ClearLocationDialog. Unlike FinishDialogListener, it only dismisses the dialog
 * and leaves the activity open.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final  Dialog dialog;
	final  ClearLocationDialog owner;
	
	DismissDialogListener(ClearLocationDialog owner, Dialog dialog){
		 this.owner = owner;
		 this.dialog = dialog;
	}
			
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
