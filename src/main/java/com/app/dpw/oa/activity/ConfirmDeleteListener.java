package com.app.dpw.oa.activity;

import android.content.DialogInterface;

/**
 * "确定" in the delete-member dialog: closes the dialog and deletes the member being edited.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final EditMemberActivity activity;

    ConfirmDeleteListener(EditMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.memberDeleter.requestRecord(activity.member.id);
    }
}
