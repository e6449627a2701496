/*
 * Dialog button handler that only dismisses the dialog, so choosing it leaves the conversation's
 * messages as they were.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class ClearMessagesDismissListener implements DialogInterface.OnClickListener {

    final ComnunicationPersonSettingActivity activity;

    ClearMessagesDismissListener(ComnunicationPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
