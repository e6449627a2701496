/*
 * Click handler for the take-photo entry of PhotoSourceDialog's dialog. It asks CropPhotoHelper to
 * start taking a photo for the owner's activity, then dismisses the dialog.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;

class TakePhotoClickListener implements View.OnClickListener {
	final PhotoSourceDialog owner;
	final Dialog dialog;

	TakePhotoClickListener(PhotoSourceDialog photoSourceDialog, Dialog dailog) {
		owner = photoSourceDialog;
		this.dialog = dailog;
	}

	@Override
	public void onClick(View v) {
		CropPhotoHelper.takePhoto(owner.activity);
		dialog.dismiss();
	}
}
