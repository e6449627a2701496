/*
 * Confirm button of the remove-photo dialog. It clears the photo's id slot in imageJsonArray,
 * removes the photo from the grid list, keeps an upload tile available and recomputes whether
 * sending is allowed.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.app.dpw.bean.MoodPhoto;

import java.util.Iterator;

import org.json.JSONException;

class RemovePhotoDialogListener implements DialogInterface.OnClickListener {
    final PhotoItemClickListener itemClickListener;
    final MoodPhoto photo;

    RemovePhotoDialogListener(PhotoItemClickListener itemClickListener, MoodPhoto moodPhoto) {
        this.itemClickListener = itemClickListener;
        this.photo = moodPhoto;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // put at index photoLimit replaces that slot with null rather than removing it, so
            // later ids keep their indices.
            this.itemClickListener.activity.imageJsonArray.put(this.itemClickListener.activity.photoLimit, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A full grid of 9 whose last entry is a real photo (type 0) has no upload tile. One is
        // appended first, so after the removal the grid holds 8 photos plus the tile.
        if (this.itemClickListener.activity.photos.size() == 9 && this.itemClickListener.activity.photos.get(8).type == 0) {
            MoodPhoto uploadTip = new MoodPhoto();
            uploadTip.type = 1;
            this.itemClickListener.activity.photos.add(uploadTip);
        }
        Iterator<MoodPhoto> it = this.itemClickListener.activity.photos.iterator();
        while (it.hasNext()) {
            // Matching is by identity, so only the exact object given to this listener is removed,
            // not an equal copy.
            if (this.photo == it.next()) {
                it.remove();
            }
        }
        this.itemClickListener.activity.photoAdapter.setItems(this.itemClickListener.activity.photos);
        // Sending stays enabled with more than one entry left or non-blank trimmed text, and
        // otherwise it is disabled.
        if (this.itemClickListener.activity.photos.size() > 1 || !TextUtils.isEmpty(this.itemClickListener.activity.contentEt.getText().toString().trim())) {
            this.itemClickListener.activity.setSendEnabled(true);
        } else if (TextUtils.isEmpty(this.itemClickListener.activity.contentEt.getText().toString().trim())) {
            this.itemClickListener.activity.setSendEnabled(false);
        }
        dialog.dismiss();
    }
}
