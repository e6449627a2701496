/*
 * Handles a newly cropped logo in NewsDetailActivity. It shows the image, saves the displayed
 * bitmap as newslogo.png and uploads it through the activity's uploader under the logo key while a
 * progress dialog is shown.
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

class NewsLogoCropCallback implements CropPhotoHelper.CropCallback {

	final NewsDetailActivity activity;

	NewsLogoCropCallback(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri imageFileUri, Bitmap bitmap) {
		activity.logoIv.setImageURI(imageFileUri);
		activity.logoIv.setVisibility(View.VISIBLE);
		// The saved image is taken from the view's drawable. A null drawable means nothing is
		// saved or uploaded and no progress dialog appears.
		BitmapDrawable drawable = (BitmapDrawable) activity.logoIv
				.getDrawable();
		if (drawable != null) {
			List<String> photoPaths = new ArrayList<String>();
			String photoUrl = ImageUtils.saveBitmap(activity,
					drawable.getBitmap(), 0, null, "newslogo.png",
					true);
			photoPaths.add(photoUrl);
			activity.uploader.uploadPhotoUrls(photoPaths, "logo");
			activity.showProgressDialog();
		}
	}

}
