/*
 * Cancel button of PhotoPickDialog; it only dismisses the dialog, so neither the album nor the
 * camera is opened.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

class PhotoCancelListener implements View.OnClickListener {
	final Dialog dialog;
	final PhotoPickDialog owner;
	
	PhotoCancelListener(PhotoPickDialog owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
