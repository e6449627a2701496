/*
 * Opens the agreement screen when the dialog button is clicked, passing a title and a relative
 * path under the "extra:title" and "extra:url" keys, then dismisses the dialog.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.contacts.activity.ShopServiceAgreementActivity;

class AgreementDialogListener implements DialogInterface.OnClickListener {

    AgreementDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ShopServiceAgreementActivity.class);
        intent.putExtra("extra:title", "云桥注册协议");
        intent.putExtra("extra:url", "Home/Paper/GVRP");
        activity.startActivity(intent);
        // The dialog is dismissed only after startActivity, which is called on the registration
        // activity rather than on the dialog.
        dialog.dismiss();
    }
}
