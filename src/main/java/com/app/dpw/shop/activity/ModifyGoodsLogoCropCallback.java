/*
 * Turns a cropped photo into an upload for the goods logo, but only when imageSlot is non-zero.
 * The cropped URI is shown in logoView, the bitmap is read back from that view, saved as
 * goodslogo.png, and sent with the tag "goods_logo". The upload spinner is shown after the request
 * starts, and the album callback hides it again.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class ModifyGoodsLogoCropCallback implements CropPhotoHelper.CropCallback {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsLogoCropCallback(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropped(Uri mOutUri, Bitmap bitmap) {
		if (activity.imageSlot != 0) {
			activity.logoView.setImageURI(mOutUri);
			BitmapDrawable bitmapDrawable = (BitmapDrawable) activity.logoView.getDrawable();
			// With no drawable, nothing is saved or uploaded and the spinner stays hidden.
			if (bitmapDrawable != null) {
				List<String> filenames = new ArrayList<String>();
				filenames.add(ImageUtils.saveBitmap(activity, bitmapDrawable
						.getBitmap(), 0, null,
						"goodslogo.png", true));
				activity.shopGoodsLoader.uploadPhotoUrls(filenames, "goods_logo");
				activity.showUploadLoading();
			}
		}

	}

}
