package com.app.dpw.city.activity;

import android.content.DialogInterface;

class CityDeleteAddressConfirmListener implements DialogInterface.OnClickListener {
    final CityEditAddressActivity activity;

    CityDeleteAddressConfirmListener(CityEditAddressActivity activity){this.activity = activity;}


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sends the delete for the edited address's id, which an area pick does not replace. The
        // dialog closes at once without waiting for the result.
        activity.addressRequest.deleteAddress(activity.addressId);
        dialog.dismiss();

    }
}
