/*
 * Receives a cropped camera photo for UploadPictureFragment. It saves the bitmap to a file and,
 * while fewer than 20 pictures are held, uploads that one file through the fragment's presenter
 * with a progress dialog.
 */
package com.app.dpw.oa.fragment;

import android.graphics.Bitmap;
import android.net.Uri;

import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.utils.ImageUtils;

class PictureCropListener implements CropPhotoHelper.CropCallback {
    final UploadPictureFragment fragment;

    PictureCropListener(UploadPictureFragment uploadPictureFragment) {
        this.fragment = uploadPictureFragment;
    }

    @Override
    public void onCropped(Uri output, Bitmap b) {
        // Cleared first so only this crop is sent, because the album path reuses the same list.
        this.fragment.newPictures.clear();
        String filePath = ImageUtils.saveBitmap(this.fragment.getActivity(), b, 0, null, "pic.png", true);
        if (this.fragment.pictures.size() < 20) {
            this.fragment.newPictures.add(filePath);
            this.fragment.presenter.uploadPictures(this.fragment.newPictures, "pic");
            this.fragment.showProgressDialog();
        }
    }
}
