/*
 * Dismisses the dialog it was built with when clicked; it sends no request and changes no setting.
 */
package com.app.dpw.city.activity;

import android.app.Dialog;
import android.view.View;

class SettingDialogCancelListener implements View.OnClickListener {

    final CityMessageBoxSettingActivity activity;
    final Dialog dialog;

    SettingDialogCancelListener(CityMessageBoxSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
