/*
 * Crop callback for the vote release screen: the cropped bitmap is saved as pic.png, that single
 * saved path is sent to the presenter for upload as an image, and an upload loading indicator is
 * then shown.
 */
package com.app.dpw.oa.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;

class VoteReleaseCropCallback implements CropPhotoHelper.CropCallback {
    final VoteReleaseActivity activity;
    VoteReleaseCropCallback(VoteReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onCropped(Uri uri, Bitmap bitmap) {
		String path = ImageUtils.saveBitmap(activity, bitmap, 0, null, "pic.png", true);
		ArrayList<String> files = new ArrayList<>();
		files.add(path);
		activity.presenter.uploadPictures(files, "image");
		activity.showUploadLoading();
	}
}
