/*
 * Receives the cropped option picture: it is saved as pic.png, uploaded alone through the
 * activity's PictureUploadRequest with the "image" tag, and the upload dialog is shown; the
 * activity's onSuccess or onFailure then closes it.
 */
package com.app.dpw.group.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;

class VoteImageCropCallback implements CropPhotoHelper.CropCallback {

    final GroupVoteReleaseActivity activity;

    VoteImageCropCallback(GroupVoteReleaseActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onCropped(Uri uri, Bitmap bm) {
        String file = ImageUtils.saveBitmap(activity, bm, 0, null, "pic.png", true);
        ArrayList<String> files = new ArrayList<String>();
        files.add(file);
        activity.imageUploader.uploadPictures(files, "image");
        activity.showUploadDialog();
    }
}
