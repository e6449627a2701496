/*
 * Loads all members of a group into CommunicationMyGroupAllPeopleAcitvity. members is replaced,
 * the title shows the member count and the adapter shows the list. Pull-to-refresh is finished on
 * both success and error.
 */
package com.app.contacts.activity;

import android.text.SpannableStringBuilder;

import com.app.dpw.api.GroupUserListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MyGroupPeopleCallback implements GroupUserListRequest.GroupUserListCallback {
    final CommunicationMyGroupAllPeopleAcitvity activity;

    MyGroupPeopleCallback(CommunicationMyGroupAllPeopleAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupUserList(List<CommunicationUser> userInfos) {
        activity.listView.onRefreshComplete();
        // An empty reply changes nothing, so the previous members, title and rows stay.
        if (!CollectionUtils.isEmpty(userInfos)) {
            activity.members.clear();
            activity.members.addAll(userInfos);
            // members keeps the full list for PeopleSearchTextWatcher to restore after a search.
            // With 12 users, the title becomes the prefix followed by "(12)".
            SpannableStringBuilder title = new SpannableStringBuilder();
            title.append("群成员(");
            title.append(String.valueOf(userInfos.size()));
            title.append(")");
            activity.titleBar.setTitle(title.toString());
            activity.adapter.setItems(userInfos);
        }
    }

    @Override
    public void onError(String message, int type) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
