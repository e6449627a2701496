/*
 * Dialog button handler that only dismisses the clicked dialog; it keeps the RongNewAlbumActivity
 * reference but never reads it.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class AlbumCancelClickListener implements DialogInterface.OnClickListener {
    final RongNewAlbumActivity activity;

    AlbumCancelClickListener(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
