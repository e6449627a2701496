/*
 * Loads a card's members into the discount-card screen: the full list is kept as allOwners, while
 * owners shows at most four members plus one blank entry at the end.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.ShopMember;
import com.app.dpw.shop.request.ShopMemberInfoRequest;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class MemberDiscountCardManagerDataListener implements ShopMemberInfoRequest.Callback {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardManagerDataListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override public void onMemberList(List<ShopMember> data) {
        activity.owners.clear();
        activity.allOwners = (ArrayList<ShopMember>) data;
        activity.owners.addAll(data);

        if (activity.owners.size() > 4) {
            // subList is a view backed by owners, so it is copied into items before owners is
            // cleared; clearing first would break the view.
            List<ShopMember> subList = activity.owners.subList(0, 4);
            ArrayList<ShopMember> items = new ArrayList<ShopMember>();
            items.addAll(subList);
            activity.owners.clear();
            activity.owners.addAll(items);
        }
        // Trailing blank member: for example, seven members give five rows, four members and then
        // the blank.
        activity.owners.add(new ShopMember());
        activity.ownerAdapter.notifyDataSetChanged();
    }

    @Override public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
