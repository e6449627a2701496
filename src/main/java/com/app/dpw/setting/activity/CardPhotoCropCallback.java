/*
 * Turns a cropped photo into an upload for the business-card editor. The photo is shown in
 * photoIv, its bitmap is read back from the view, saved to a file, and uploaded under the
 * "goods_logo" tag while a loading dialog is shown.
 */
package com.app.dpw.setting.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class CardPhotoCropCallback implements CropPhotoHelper.CropCallback {

    final SettingCreateBusinessCardActivity activity;

    CardPhotoCropCallback(SettingCreateBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri uri, Bitmap bitmap) {
        // With pickSource 0 the crop is ignored: no preview, no upload, no dialog.
        if (activity.pickSource != 0) {
            activity.photoIv.setImageURI(uri);
            // The bitmap is taken from the view's drawable, not from the bitmap parameter, so the
            // upload is exactly what the view shows.
            BitmapDrawable drawable = (BitmapDrawable) activity.photoIv.getDrawable();

            // If the view produced no drawable, nothing is uploaded and no loading dialog appears.
            if (drawable != null) {
                List<String> paths = new ArrayList<>();
                // The file name is fixed, so each crop is saved under the same name,
                // "goodslogo.png".
                paths.add(ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0, null, "goodslogo.png", true));
                activity.uploader.uploadPhotoUrls(paths, "goods_logo");
                activity.showLoadingDialog();
            }
        }
    }
}
