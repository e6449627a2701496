/*
 * Click handler for the local-photo entry of PhotoSourceDialog's dialog. It asks CropPhotoHelper
 * to pick a local photo for the owner's activity, then dismisses the dialog.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.view.View;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;

class LocalPhotoClickListener implements View.OnClickListener {
	final PhotoSourceDialog owner;
	final Dialog dialog;

	LocalPhotoClickListener(PhotoSourceDialog photoSourceDialog, Dialog dailog) {
		owner = photoSourceDialog;
		dialog = dailog;
	}

	@Override
	public void onClick(View v) {
		CropPhotoHelper.pickLocalPhoto(owner.activity);
		dialog.dismiss();

	}
}
