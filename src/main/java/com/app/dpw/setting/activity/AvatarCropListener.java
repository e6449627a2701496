/*
 * Takes a cropped avatar image and shows it in the head view. It then saves that view's bitmap as
 * a PNG file and passes that one path to the presenter's avatar upload.
 */
package com.app.dpw.setting.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class AvatarCropListener implements CropPhotoHelper.CropCallback {
    final SettingPersonalDataActivity activity;

    AvatarCropListener(SettingPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri fileUrl, Bitmap bitmap) {
        // Clearing the image first resets the view, so loading the same URI again still reloads
        // the picture.
        activity.headIv.setImageBitmap(null);
        activity.headIv.setImageURI(fileUrl);
        BitmapDrawable bd = (BitmapDrawable) activity.headIv.getDrawable();
        // The drawable is null when nothing could be loaded from the URI, and then no file is
        // saved or uploaded.
        if (bd != null) {
            List<String> pathList = new ArrayList<String>();
            pathList.add(ImageUtils.saveBitmap(activity, bd.getBitmap(), 0, null, "avatar.png", true));
            activity.userInfoPresenter.uploadAvatar(pathList, "avatar");
        }
    }
}
