/*
 * Receives a cropped cover image and shows it in the activity's coverIv. It then saves the
 * displayed bitmap as a PNG file and starts uploading that one file through uploadPresenter, with
 * a progress dialog shown.
 */
package com.app.contacts.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class AlbumCoverCropCallback implements CropPhotoHelper.CropCallback {
    final RongNewAlbumActivity activity;

    AlbumCoverCropCallback(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Uri croppedUri, Bitmap bitmap) {
        // Clearing the URI first makes ImageView reload, because setting the same URI it already
        // holds again is ignored.
        activity.coverIv.setImageURI(null);
        activity.coverIv.setImageURI(croppedUri);
        // The cast expects setImageURI to have produced a BitmapDrawable; when no drawable was
        // produced, nothing is saved or uploaded.
        BitmapDrawable drawable = (BitmapDrawable) activity.coverIv.getDrawable();
        if (drawable != null) {
            List<String> files = new ArrayList<>();
            files.add(ImageUtils.saveBitmap(activity, drawable.getBitmap(), 0, null, "album_cover.png", true));
            activity.uploadPresenter.uploadAlbumPhotos(files, "img");
            activity.showProgressDialog();
        }
    }
}
