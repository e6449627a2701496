/*
 * Confirm handler that sends one owner's member_id, for the current card, to the member loader as
 * a one-item delete list, then hides the owner list if it is empty.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class MemberDiscountCardConfirmDeleteListener implements DialogInterface.OnClickListener {

    final MemberDiscountCardManagerActivity activity;
    /**
     * Index into activity.owners, fixed when the dialog was built.
     */
    final int position;

    MemberDiscountCardConfirmDeleteListener(
            MemberDiscountCardManagerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        List<String> ids = new ArrayList<String>();
        ids.add(activity.owners.get(position).member_id);
        activity.memberLoader.deleteCards(activity.cardId, ids);

        if (activity.owners.size() < 1)
            activity.ownerRecycler.setVisibility(View.GONE);
    }

}
