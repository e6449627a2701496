/*
 * Filters the friend adapter as the search text changes, and shows the clear icon while there is
 * text. When the box empties, it hides the icon and restores the full list sorted by name.
 */
package com.app.dpw.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.dpw.widget.FriendNameComparator;

import java.util.Collections;

class FriendSearchWatcher implements TextWatcher {

    final MineWalletTransferFriendActivity activity;

    FriendSearchWatcher(MineWalletTransferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches use friendAdapter, which the friend list load callback assigns.
        if(s.length() > 0){
            activity.friendAdapter.getFilter().filter(s);
            activity.deleteIv.setVisibility(View.VISIBLE);
        }else{
            // Empty text means no filter, so the full friend list is sorted again and set back on
            // the adapter, undoing any earlier filtering.
            activity.deleteIv.setVisibility(View.GONE);
            activity.friendAdapter.notifyDataSetChanged();
            Collections.sort(activity.friends,new FriendNameComparator());
            activity.friendAdapter.setItems(activity.friends);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
