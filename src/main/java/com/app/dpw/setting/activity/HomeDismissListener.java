/*
 * Handles the cancel button of a settings home dialog by closing it, with no other effect.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class HomeDismissListener implements DialogInterface.OnClickListener {

    final SettingHomeActivity activity;

    HomeDismissListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
