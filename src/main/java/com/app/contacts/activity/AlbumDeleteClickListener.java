/*
 * Confirm-button handler that closes the dialog and then asks the activity's deletePresenter to
 * remove the album identified by activity.album.id.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class AlbumDeleteClickListener implements DialogInterface.OnClickListener {
    final RongNewAlbumActivity activity;

    AlbumDeleteClickListener(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deletePresenter.removeAlbum(activity.album.id);
    }
}
