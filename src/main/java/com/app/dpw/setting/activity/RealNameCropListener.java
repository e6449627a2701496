/*
 * Takes the cropped ID card image and shows it in the card view. It saves that view's bitmap as a
 * PNG file and uploads the single path with the "auth" tag.
 */
package com.app.dpw.setting.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class RealNameCropListener implements CropPhotoHelper.CropCallback {
    final SettingRealNameActivity activity;

    RealNameCropListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri fileUrl, Bitmap bitmap) {
        activity.identityCardPhoto.setImageURI(fileUrl);
        BitmapDrawable bd = (BitmapDrawable) activity.identityCardPhoto.getDrawable();
        // A null drawable means nothing was loaded from the URI, and then no file is saved and no
        // upload starts.
        if (bd != null) {
            List<String> pathList = new ArrayList<String>();
            pathList.add(ImageUtils.saveBitmap(activity, bd.getBitmap(), 0, null, "auth.png", true));
            activity.realNameRequest.uploadPhotoUrls(pathList, "auth");
        }
    }
}
