/*
 * After a crop finishes, shows the image in MyShopDetailActivity's licence or logo view, chosen by
 * uploadType. It then saves that view's bitmap to a file and starts an upload through
 * bannerUploadRequest with a matching tag, showing the upload dialog meanwhile.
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
 * 图片剪切成功回调
 */
class ShopDetailImageCropListener implements CropCallback {

	final MyShopDetailActivity activity;

	ShopDetailImageCropListener(MyShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri path, Bitmap pixmap) {
		if (activity.uploadType == 0) {
			// Setting null first makes the ImageView reload even when path equals the previous
			// URI.
			activity.licenceImage.setImageURI(null);
			activity.licenceImage.setImageURI(path);
			BitmapDrawable drawable = (BitmapDrawable) activity.licenceImage
					.getDrawable();
			// The bitmap is read back from the view rather than taken from the pixmap argument.
			// When there is no drawable, no upload starts and no dialog is shown.
			if (drawable != null) {
				List<String> maps = new ArrayList<String>();
				maps.add(ImageUtils.saveBitmap(activity, drawable.getBitmap(),
						0, null, "avatar.png", true));
				activity.bannerUploadRequest.uploadPhotoUrls(maps, "business_license");
				activity.showUploadDialog();
			}
		} else {
			activity.logoImage.setImageURI(null);
			activity.logoImage.setImageURI(path);
			BitmapDrawable drawable = (BitmapDrawable) activity.logoImage
					.getDrawable();
			if (drawable != null) {
				List<String> maps = new ArrayList<String>();
				maps.add(ImageUtils.saveBitmap(activity, drawable.getBitmap(),
						0, null, "avatar.png", true));
				activity.bannerUploadRequest.uploadPhotoUrls(maps, "logo");
				activity.showUploadDialog();
			}
		}
	}

}
