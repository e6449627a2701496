/*
 * Fills the friend picker for a transfer once the friend list loads. It replaces the activity's
 * friend list, builds a new contact adapter, sorts the list by name, and attaches the adapter to
 * the list view. Errors are shown as toasts.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.adapter.ContactAdapter;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.widget.FriendNameComparator;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

class FriendListLoadCallback implements FriendListRequest.FriendListCallback {

    final MineWalletTransferFriendActivity activity;

    FriendListLoadCallback(MineWalletTransferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendList(List<CommunicationUser> friends) {
        // Clearing before addAll makes each load replace the old contents, so loading twice gives
        // no duplicates.
        if(!CollectionUtils.isEmpty(activity.friends)){
            activity.friends.clear();
        }
        activity.friends.addAll(friends);
        // The adapter is built with the raw callback list, but setItems below switches it to the
        // sorted activity list.
        activity.friendAdapter = new ContactAdapter(activity, friends);
        Collections.sort(activity.friends,new FriendNameComparator());
        activity.friendAdapter.setItems(activity.friends);
        activity.listView.setAdapter(activity.friendAdapter);
    }

    @Override
    public void onError(String errString, int errCode) {
        ToastUtils.show(activity,errString);
    }
}
