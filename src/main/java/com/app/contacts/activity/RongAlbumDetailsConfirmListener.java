/*
 * Positive button of the delete confirmation dialog: it dismisses the dialog and asks
 * removePhotosApi to delete the photos whose ids are in activity.selectedIds.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class RongAlbumDetailsConfirmListener implements DialogInterface.OnClickListener {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsConfirmListener(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.removePhotosApi.removeAlbumPhotos(activity.selectedIds);
    }

}
