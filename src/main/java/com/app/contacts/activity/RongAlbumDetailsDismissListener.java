/*
 * Negative button of the delete dialog: it only dismisses the dialog and deletes nothing.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class RongAlbumDetailsDismissListener implements DialogInterface.OnClickListener {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsDismissListener(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
