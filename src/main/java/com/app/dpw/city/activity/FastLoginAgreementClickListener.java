/*
 * Dialog button handler that opens ShopServiceAgreementActivity with a title and a relative page
 * path as extras, then dismisses the clicked dialog. It does not check which button was pressed.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.contacts.activity.ShopServiceAgreementActivity;

class FastLoginAgreementClickListener implements DialogInterface.OnClickListener {
    final FastLoginActivity activity;

    FastLoginAgreementClickListener(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ShopServiceAgreementActivity.class);
        intent.putExtra("extra:title", "\u793a\u4f8b\u6ce8\u518c\u534f\u8bae");
        intent.putExtra("extra:url", "Home/Paper/GVRP");
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
