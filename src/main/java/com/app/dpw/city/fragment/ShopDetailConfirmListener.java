/*
 * Confirm button of a dialog on the shop detail fragment. It sends a friend request to the loaded
 * store's owner through the shop presenter, then closes the dialog.
 */
package com.app.dpw.city.fragment;

import android.content.DialogInterface;

class ShopDetailConfirmListener implements DialogInterface.OnClickListener {

    final CityShopDetailFragment fragment;

    ShopDetailConfirmListener(CityShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner comes from storeDetail, so the store detail must already be loaded.
        fragment.shopDetailPresenter.applyFriend(fragment.storeDetail.owner.member_id, "", 1, 1);
        dialog.dismiss();
    }
}
