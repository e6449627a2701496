/*
 * Dialog button listener that only dismisses its dialog. The stored activity is never used.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class GroupSettingDismissListener implements DialogInterface.OnClickListener {
    final GroupSettingActivity activity;

    GroupSettingDismissListener(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
