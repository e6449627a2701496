/*
 * Shows a cropped image in MyShopInitActivity's licence or logo view, chosen by pickedImageType.
 * It saves the displayed bitmap to a named PNG file and uploads it through categoryLoader with the
 * matching tag, showing the upload dialog meanwhile.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper.CropCallback;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开店时图片剪切成功回调
 */
class ShopInitImageCropListener implements CropCallback {

	final MyShopInitActivity activity;

	ShopInitImageCropListener(MyShopInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri path, Bitmap pixmap) {
		if (activity.pickedImageType == 0) {
			// Clearing the URI first makes the view reload even when the same path is set twice.
			activity.licenceIv.setImageURI(null);
			activity.licenceIv.setImageURI(path);
			BitmapDrawable drawable = (BitmapDrawable) activity.licenceIv
					.getDrawable();
			// When there is no drawable, no file is saved, no upload starts and no upload dialog
			// is shown.
			if (drawable != null) {
				List<String> maps = new ArrayList<String>();

				// The file name differs per branch: business_license.png here and shoplogo.png for
				// the logo.
				maps.add(ImageUtils.saveBitmap(activity, drawable.getBitmap(),
						0, null, "business_license.png", true));
				activity.categoryLoader.uploadPhotoUrls(maps, "business_license");
				activity.showUploadDialog();
			}
		} else {
			activity.logoIv.setImageURI(null);
			activity.logoIv.setImageURI(path);
			BitmapDrawable drawable = (BitmapDrawable) activity.logoIv
					.getDrawable();
			if (drawable != null) {
				List<String> maps = new ArrayList<String>();
				maps.add(ImageUtils.saveBitmap(activity, drawable.getBitmap(),
						0, null, "shoplogo.png", true));
				activity.categoryLoader.uploadPhotoUrls(maps, "logo");
				activity.showUploadDialog();
			}
		}
	}

}
