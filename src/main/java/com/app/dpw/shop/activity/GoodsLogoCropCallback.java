/*
 * Handles a photo crop in MyShopReleaseGoodsActivity. It shows the cropped image as the goods
 * logo, saves it as goodslogo.png, starts its upload under the goods_logo key and shows the
 * uploading dialog. Nothing happens while pendingIndex is 0.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class GoodsLogoCropCallback implements CropPhotoHelper.CropCallback {

	final MyShopReleaseGoodsActivity activity;

	GoodsLogoCropCallback(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri imageFileUri, Bitmap bitmap) {
		switch (activity.pendingIndex) {
		case 0:
			break;
		default:
			activity.logoImage.setImageURI(imageFileUri);
			// The saved bitmap is read back from the ImageView, not taken from the bitmap
			// argument. If the view has no drawable, nothing is saved or uploaded.
			BitmapDrawable drawable = (BitmapDrawable) activity.logoImage.getDrawable();
			if (drawable != null) {
				List<String> photoPaths = new ArrayList<String>();
				String photoUrl = ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0, null,
						"goodslogo.png", true);
				photoPaths.add(photoUrl);
				activity.goodsRequest.uploadPhotoUrls(photoPaths, "goods_logo");
				activity.showUploadingDialog();
			}
			break;
		}
	}

}
