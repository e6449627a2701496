/*
 * Cancel button of the remove-photo confirmation built by PhotoItemClickListener. It dismisses the
 * dialog, so the photo list and imageJsonArray stay unchanged.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class CancelRemovePhotoListener implements DialogInterface.OnClickListener {
    final PhotoItemClickListener itemClickListener;

    CancelRemovePhotoListener(PhotoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
