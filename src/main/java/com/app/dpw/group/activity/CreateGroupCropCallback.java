/*
 * Handles a photo cropped while creating a group: pendingPhotoType 0 is a business license and 1
 * is a shop logo. Each is cached in the activity's bitmaps under its type, saved as its own png,
 * uploaded through shopHelper with a matching tag, and a progress dialog is shown while the upload
 * runs.
 */
package com.app.dpw.group.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CreateGroupCropCallback implements CropPhotoHelper.CropCallback {

    final CreateGroupActivity activity;

    CreateGroupCropCallback(CreateGroupActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onCropped(Uri uri, Bitmap bm) {
        List<String> files = new ArrayList<String>();
        files.clear();
        // The type picks the file name and upload tag; any other type value drops the crop and
        // leaves the activity unchanged.
        if (activity.pendingPhotoType == 0) {
            activity.bitmaps.append(activity.pendingPhotoType, bm);
            files.add(ImageUtils.saveBitmap(activity, bm, 0, null, "business_license.png", true));
            activity.shopHelper.uploadPhotoUrls(files, "business_license");
            activity.showProgressDialog();
        } else if (activity.pendingPhotoType == 1) {
            activity.bitmaps.append(activity.pendingPhotoType, bm);
            files.add(ImageUtils.saveBitmap(activity, bm, 0, null, "shoplogo.png", true));
            activity.shopHelper.uploadPhotoUrls(files, "logo");
            activity.showProgressDialog();
        }
    }
}
