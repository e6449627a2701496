/*
 * Handles a cropped logo in NewsInitActivity. It shows the image in the logo view, saves the
 * view's bitmap as newslogo.png, uploads it through newsInitLoader under the logo key and shows a
 * progress dialog.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class NewsInitLogoCropCallback implements CropPhotoHelper.CropCallback {

	final NewsInitActivity activity;

	NewsInitLogoCropCallback(NewsInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri imageFileUri, Bitmap bitmap) {
		activity.logoImage.setImageURI(imageFileUri);
		activity.logoImage.setVisibility(View.VISIBLE);
		// The bitmap comes from the ImageView after setImageURI, not from the bitmap argument. A
		// null drawable skips the save and upload but leaves the image shown.
		BitmapDrawable drawable = (BitmapDrawable) activity.logoImage.getDrawable();
		if (drawable != null) {
			List<String> photoPaths = new ArrayList<String>();
			String photoUrl = ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0, null,
					"newslogo.png", true);
			photoPaths.add(photoUrl);
			activity.newsInitLoader.uploadPhotoUrls(photoPaths, "logo");
			activity.showProgressDialog();
		}
	}

}
