package com.app.dpw.oa.activity;

import android.content.DialogInterface;

/**
 * "取消" in the delete-member dialog: only closes the dialog.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    final EditMemberActivity activity;

    CancelDeleteListener(EditMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
