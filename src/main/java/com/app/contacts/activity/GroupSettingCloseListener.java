/*
 * Dialog button listener that only dismisses its dialog. It holds the activity but never reads it.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class GroupSettingCloseListener implements DialogInterface.OnClickListener {
    final GroupSettingActivity activity;

    GroupSettingCloseListener(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
