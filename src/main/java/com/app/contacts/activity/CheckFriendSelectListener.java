/*
 * Confirm button for picking a contact: dismisses the dialog and hands the chosen user back to the
 * caller as the activity result.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.dpw.bean.CommunicationUser;

class CheckFriendSelectListener implements DialogInterface.OnClickListener {
    final CommunicationCheckFriendActivity activity;
    final CommunicationUser user;

    CheckFriendSelectListener(CommunicationCheckFriendActivity activity, CommunicationUser userInfo) {
        this.activity = activity;
        this.user = userInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        // The caller reads the user back from the "extra:user_info" extra of the RESULT_OK intent.
        intent.putExtra("extra:user_info", user);
        activity.setResult(CommunicationCheckFriendActivity.RESULT_OK, intent);
        activity.finish();
    }
}
