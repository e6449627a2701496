/*
 * Takes a cropped image for CompanyDetailActivity, shows it in the license or logo view, saves the
 * displayed bitmap as a PNG, uploads it and opens an upload dialog. pendingImageType 0 selects the
 * license path with the "business_license" type; any other value selects the logo path with
 * "logo". CompanyAlbumListener later receives the upload result and uses the same
 * pendingImageType.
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

/**
 * 图片裁剪页面监听事件。
 *
 */
class CompanyPhotoCropListener implements CropPhotoHelper.CropCallback {
	final CompanyDetailActivity activity;

	CompanyPhotoCropListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri uri, Bitmap bitmap) {
		if (activity.pendingImageType == 0) {
			activity.licenseImage.setImageURI(uri);
			activity.licenseImage.setVisibility(View.VISIBLE);
			// 上传照片
			BitmapDrawable drawable = (BitmapDrawable)
					activity.licenseImage
					.getDrawable();
			// The bitmap is read back from the view after setImageURI, so the upload uses what the
			// view decoded rather than the bitmap passed in; with no drawable, nothing is uploaded
			// and no dialog appears.
			if (drawable != null) {
				List<String> list = new ArrayList();
				list.add(ImageUtils.saveBitmap(activity,
						drawable.getBitmap(), 0, null,
						"business_license.png", true));
				activity.shopApi.uploadPhotoUrls(list,
						"business_license");
				activity.showUploadDialog();
			}
		} else {
			activity.logoIv.setImageURI(uri);
			activity.logoIv.setVisibility(View.VISIBLE);
			// 上传照片
			BitmapDrawable drawable = (BitmapDrawable)
					activity.logoIv.getDrawable();

			// The logo branch follows the same steps as the license branch, differing only in the
			// view, file name and upload type.
			if (drawable != null) {
				List<String> list = new ArrayList();
				list.add(ImageUtils.saveBitmap(activity,
						drawable.getBitmap(), 0, null,
						"shoplogo.png", true));
				activity.shopApi.uploadPhotoUrls(list, "logo");
				activity.showUploadDialog();
			}
		}
	}
}
