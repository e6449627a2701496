package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog; the held activity is never used here.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final ComnunicationPersonSettingActivity activity;

    DismissDialogListener2(ComnunicationPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
