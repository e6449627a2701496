/*
 * Dialog button handler for the company detail fragment that only closes the dialog; it never
 * reads the fragment it holds.
 */
package com.app.dpw.city.fragment;

import android.content.DialogInterface;

class CompanyDetailDismissListener implements DialogInterface.OnClickListener {

    final CityCompanyDetailFragment fragment;


    CompanyDetailDismissListener(CityCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
