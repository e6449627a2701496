/*
 * Positive button of the delete confirmation in CityManageGoodsAddressActivity: it sends a delete
 * for pendingDeleteId and then closes the dialog.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;

class CityDeleteAddressDialogListener implements DialogInterface.OnClickListener {
    final CityManageGoodsAddressActivity activity;

    CityDeleteAddressDialogListener(CityManageGoodsAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // pendingDeleteId must already be set when the dialog is shown. The dialog closes without
        // waiting for the result.
        activity.addressRequest.deleteAddress(activity.pendingDeleteId);
        dialog.dismiss();
    }
}
