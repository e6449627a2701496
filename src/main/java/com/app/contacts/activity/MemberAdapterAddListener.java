/*
 * Opens the screen for adding people to the existing group. It passes the group id, a false
 * new-group flag and the current member list.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.view.View;

class MemberAdapterAddListener implements View.OnClickListener {
    final GroupSettingActivity.MemberAdapter adapter;

    MemberAdapterAddListener(GroupSettingActivity.MemberAdapter pAdapter) {
        adapter = pAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.activity, CommuAddGroupChatActivity.class);
        i.putExtra("extra:group_id", adapter.activity.groupId);
        i.putExtra("extra:is_new_group", false);
        i.putParcelableArrayListExtra("extra:list_data", adapter.activity.members);
        // The activity's result handling must check for request code 0x100 (256).
        adapter.activity.startActivityForResult(i, 0x100);
    }
}
