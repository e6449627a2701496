/*
 * Dialog button handler for the member editing screen that only closes the dialog and issues no
 * request.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class EditMemberCancelListener implements DialogInterface.OnClickListener {
    final EditMemberActivity activity;

    EditMemberCancelListener(EditMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
