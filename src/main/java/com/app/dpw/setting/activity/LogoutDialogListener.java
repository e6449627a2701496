/*
 * Handles confirmation of the logout dialog. It starts the activity's logout() first and then
 * dismisses the dialog.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class LogoutDialogListener implements DialogInterface.OnClickListener {

    final SettingHomeActivity activity;

    LogoutDialogListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
        dialog.dismiss();
    }
}
