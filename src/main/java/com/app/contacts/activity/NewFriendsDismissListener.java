/*
 * Cancels a friend-request deletion by dismissing the dialog, without using the held activity.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * 取消删除
 */
class NewFriendsDismissListener implements DialogInterface.OnClickListener {
    final NewFriendsListActivity activity;

    NewFriendsDismissListener(NewFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
