/*
 * Takes a cropped avatar bitmap and shows it in headImage. It then saves the image as avatar.png
 * and hands the saved result to uploadPresenter to upload under the type avatar.
 */
package com.app.dpw.city.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CropPhotoCallback implements CropPhotoHelper.CropCallback {
	private final SetPersonalDataActivity activity;

	CropPhotoCallback(SetPersonalDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri uri, Bitmap croppedImage) {
		activity.headImage.setImageBitmap(null);
		activity.headImage.setImageBitmap(croppedImage);
		// The bitmap is read back from the drawable, so what gets saved is whatever headImage now
		// shows. The cast relies on setImageBitmap having produced a BitmapDrawable.
		BitmapDrawable bd = (BitmapDrawable) activity.headImage.getDrawable();
		// With no drawable set, nothing is saved or uploaded.
		if (bd != null) {
			List<String> files = new ArrayList<String>();
			// The value returned by saveBitmap is the only entry in the list passed to
			// uploadAvatar.
			files.add(ImageUtils.saveBitmap(activity, bd.getBitmap(), 0, null, "avatar.png", true));
			activity.uploadPresenter.uploadAvatar(files, "avatar");
		}
	}
}
