/*
 * Confirm button of a dialog on the company detail fragment. It sends a friend request to the
 * loaded store's owner through the fragment's presenter, then closes the dialog.
 */
package com.app.dpw.city.fragment;

import android.content.DialogInterface;

class CompanyDetailConfirmListener implements DialogInterface.OnClickListener {

    final CityCompanyDetailFragment fragment;


    CompanyDetailConfirmListener(CityCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the owner from storeDetail, so the store detail must have loaded before this
        // dialog can be confirmed.
        fragment.detailPresenter.applyFriend(fragment.storeDetail.owner.member_id, "", 1, 1);
        dialog.dismiss();
    }
}
