/*
 * Confirms a member deletion: the dialog is closed first, then memberDeleter is asked to act on
 * the id of the member being edited.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class EditMemberDeleteListener implements DialogInterface.OnClickListener {

    final EditMemberActivity activity;

    EditMemberDeleteListener(EditMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.memberDeleter.requestRecord(activity.member.id);
    }
}
