/*
 * Confirms deleting one friend request: a click removes the entry at the stored position from the
 * list view's ApplyFriendAdapter, then dismisses the dialog.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

import com.app.dpw.adapter.ApplyFriendAdapter;

/**
 * 删除确认
 */
class NewFriendsDeleteDialogListener implements DialogInterface.OnClickListener {
    final NewFriendsListActivity activity;
    /**
     * Adapter index of the row to delete, fixed when the listener is created.
     */
    final int position;

    NewFriendsDeleteDialogListener(NewFriendsListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ApplyFriendAdapter) activity.listView.getAdapter()).removeFriend(position);
        dialog.dismiss();
    }
}
