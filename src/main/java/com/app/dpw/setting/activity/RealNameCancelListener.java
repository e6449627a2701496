/*
 * Dismisses the dialog it is attached to and does nothing else, so pressing this button submits
 * nothing.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class RealNameCancelListener implements DialogInterface.OnClickListener {
    final SettingRealNameActivity activity;

    RealNameCancelListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
