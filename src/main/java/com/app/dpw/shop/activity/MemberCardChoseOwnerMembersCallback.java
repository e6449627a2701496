/*
 * Builds the choose-owner screen's member list, grouped by letter, from the loaded members. Each
 * member gets a letter: "#" for an empty nickname, or else PinyinUtils.getFirstLetter of its first
 * character. It is appended under that letter in owner.letterGroups. The map is then replaced by
 * owner.sortByLetter's result when that result is not null. Next the map is flattened into
 * owner.groupTitles and owner.groups, both are reversed, and they are handed to the adapter. Every
 * group is then expanded, and errors show the message in a toast.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;

import com.app.dpw.shop.bean.ShopMember;
import com.app.dpw.shop.request.EnableUserRequest.Callback;
import com.app.dpw.utils.PinyinUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class MemberCardChoseOwnerMembersCallback implements Callback {

    final MemberCardChoseOwnerActivity owner;

    MemberCardChoseOwnerMembersCallback(MemberCardChoseOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onMemberList(List<ShopMember> users) {
        for (int i = 0; i < users.size(); i++) {
            ShopMember m = users.get(i);
            if (TextUtils.isEmpty(m.nickname)) {
                m.letter = "#";
            } else {
                String slt = PinyinUtils.getFirstLetter(m.nickname.substring(0, 1));
                m.letter = slt;
            }
            // A letter already in the map gets the member appended to its list. A new letter gets
            // a fresh one-element list.
            if (owner.letterGroups.containsKey(m.letter)) {
                owner.letterGroups.get(m.letter).add(m);
            } else {
                ArrayList<ShopMember> dataList = new ArrayList<ShopMember>();
                dataList.add(m);
                owner.letterGroups.put(m.letter, dataList);
            }
        }

        Map<String, ArrayList<ShopMember>> sortedGroups = owner.sortByLetter(owner.letterGroups);
        if (sortedGroups != null) {
            owner.letterGroups = sortedGroups;
        }

        // Each title and its group are appended in the same step, so index i in groupTitles names
        // the group at index i in groups. Both lists are added to, not cleared first.
        Iterator<?> iterator = owner.letterGroups.keySet().iterator();
        while (iterator.hasNext()) {
            String string = iterator.next().toString();
            owner.groupTitles.add(string);
            List<ShopMember> groupItem = owner.letterGroups.get(string);
            owner.groups.add(groupItem);
        }

        // Both lists are reversed together, which keeps each title paired with its group.
        Collections.reverse(owner.groupTitles);
        Collections.reverse(owner.groups);

        owner.ownerAdapter.setData(owner.groupTitles, owner.groups);

        // Expanding every group shows all members without the user opening each group.
        for (int i = 0; i < owner.ownerAdapter.getGroupCount(); i++) {
            owner.ownerList.expandGroup(i);
        }

    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(owner, msg);
    }
}
