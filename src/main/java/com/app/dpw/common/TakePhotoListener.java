package com.app.dpw.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Starts the camera, writing its photo to temp.jpg; the result comes back under request 3, where
 * the caller crops it (CropUtils), then dismisses the dialog.
 */
class TakePhotoListener implements View.OnClickListener {
    final PhotoPickDialog owner;
    final Dialog dialog;

    TakePhotoListener(PhotoPickDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        if (owner.fragment != null) {
            owner.fragment.startActivityForResult(intent, 3);
        } else {
            owner.activity.startActivityForResult(intent, 3);
        }
        dialog.dismiss();
    }
}
