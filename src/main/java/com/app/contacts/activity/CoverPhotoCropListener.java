/*
 * After a cover photo is cropped, saves the bitmap to a file, shows it at once as the moments
 * header background and uploads the saved path with the tag "moment_cover". A loading dialog is
 * shown while the upload runs.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CoverPhotoCropListener implements CropPhotoHelper.CropCallback {
    final CommunicationOtherMomentsActivity activity;

    CoverPhotoCropListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri mImageCaptureUri, Bitmap bitmap) {
        // A null bitmap is ignored, so nothing is saved, shown or uploaded.
        if (bitmap != null) {
            List<String> uriList = new ArrayList<>();
            uriList.add(ImageUtils.saveBitmap(this.activity, bitmap, 0, null, "moments_bg.png", true));
            this.activity.momentsList.setHeadBg(bitmap);
            this.activity.praiseRequest.uploadPhotos(uriList, "moment_cover");
            this.activity.showLoadingDialog();
        }
    }
}
