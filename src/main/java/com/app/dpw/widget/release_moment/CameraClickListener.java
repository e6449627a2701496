/*
 * Starts the system camera from the album list unless the photo limit is already reached. It adds
 * AlbumSelection's existing count to the size of its selected items and compares the total against
 * the activity's maxPhotoCount. It passes a file path from AlbumSelection as the capture output,
 * so LocalAlbumActivity.onActivityResult can read the photo back under request code 113.
 */
package com.app.dpw.widget.release_moment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class CameraClickListener implements View.OnClickListener {

    final LocalAlbumActivity activity;

    CameraClickListener(LocalAlbumActivity activity) { this.activity = activity; }

    public void onClick(View v) {
        int count = AlbumSelection.getInstance().getExistingCount();
        int selectedCount = AlbumSelection.getInstance().getSelectedItems().size();
        // With a limit of 5, 3 existing plus 2 selected gives 5, so the camera is blocked and a
        // toast names the limit.
        if ((count + selectedCount) >= activity.maxPhotoCount) {
            Toast.makeText(activity, "最多选择" + activity.maxPhotoCount + "张图片",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        String photoPath = AlbumSelection.getInstance().newCameraPhotoPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        activity.startActivityForResult(intent, 113);
    }
}
