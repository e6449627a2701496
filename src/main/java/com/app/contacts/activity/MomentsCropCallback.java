/*
 * Takes a cropped moments cover image, saves it, shows it in the feed header at once and uploads
 * it. A null bitmap does nothing.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class MomentsCropCallback implements CropPhotoHelper.CropCallback {
    final CommunicationMomentsActivity activity;

    MomentsCropCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri output, Bitmap bitmap) {
        if (bitmap != null) {
            List<String> paths = new ArrayList<String>();
            // The saved file's path is what gets uploaded, under the "moment_cover" tag. The
            // header shows the bitmap before the upload finishes.
            paths.add(ImageUtils.saveBitmap(activity, bitmap, 0, null, "moments_bg.png", true));
            activity.momentsList.setHeadBg(bitmap);
            activity.itemRequest.uploadPhotos(paths, "moment_cover");
            // Loading stays visible until the upload callback calls hideLoadingDialog.
            activity.showLoadingDialog();
        }
    }
}
