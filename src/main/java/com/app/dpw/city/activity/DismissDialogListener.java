/*
 * Dialog button handler used with CityEditAddressActivity; a click only dismisses the dialog that
 * was clicked.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final CityEditAddressActivity activity;

    DismissDialogListener(CityEditAddressActivity activity){this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
