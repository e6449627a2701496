/*
 * On confirm, collects the member_id of each selected member across all letter groups in
 * owner.groups. It then asks owner.ownerLoader to delete the cards for those members under
 * owner.cardId.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

import com.app.dpw.shop.bean.ShopMember;

import java.util.ArrayList;
import java.util.List;

class MemberCardAllOwnerConfirmListener implements DialogInterface.OnClickListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerConfirmListener(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // Ids are added in group order and then row order. An empty selection still sends the
        // request, with an empty list.
        List<String> choseIds = new ArrayList<>();
        for (int i = 0; i < owner.groups.size(); i++) {
            for (int j = 0; j < owner.groups.get(i).size(); j++) {
                ShopMember shopMember = owner.groups.get(i).get(j);
                if (shopMember.isSelected) {
                    choseIds.add(shopMember.member_id);
                }
            }
        }
        owner.ownerLoader.deleteCards(
                owner.cardId, choseIds);
    }
}
