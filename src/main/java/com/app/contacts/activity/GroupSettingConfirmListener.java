/*
 * Confirm button of the exit dialog. It dissolves the group when isMember is true and otherwise
 * asks to quit it, then closes the dialog.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class GroupSettingConfirmListener implements DialogInterface.OnClickListener {
    final GroupSettingActivity activity;

    GroupSettingConfirmListener(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // GroupMembersCallback sets isMember when the signed-in user is the first listed member.
        if (activity.isMember) {
            activity.groupOpPresenter.dismissGroup(activity.groupId);
        } else {
            activity.noticePresenter.quitGroup(activity.groupId);
        }
        dialog.dismiss();
    }
}
