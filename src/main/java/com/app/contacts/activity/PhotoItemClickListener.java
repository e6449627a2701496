/*
 * Handles taps on the photo grid of CommunicationReleaseMomentsActivity. The upload tile (type 1)
 * opens the photo picker, and any other item asks for confirmation before
 * RemovePhotoDialogListener removes it.
 */
package com.app.contacts.activity;

import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.R;
import com.app.dpw.bean.MoodPhoto;
import com.app.dpw.common.PhotoPickDialog;
import com.app.library.utils.DialogUtils;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final CommunicationReleaseMomentsActivity activity;

    PhotoItemClickListener(CommunicationReleaseMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is kept in photoLimit so the removal can clear the same slot in
        // imageJsonArray; tapping item 3 stores 3.
        this.activity.photoLimit = position;
        MoodPhoto photo = (MoodPhoto) parent.getItemAtPosition(position);
        if (photo.type == 1) {
            // photos.size() - 1 is the entry count without the tapped tile, so 4 entries give 3.
            new PhotoPickDialog(this.activity, this.activity.photos.size() - 1).showPickDialog(false, "", 9);
        } else {
            DialogUtils.createConfirmDialog(this.activity, this.activity.getResources().getString(R.string.release_mood_dialog_content), new RemovePhotoDialogListener(this, photo), new CancelRemovePhotoListener(this)).show();
        }
    }
}
