/*
 * Turns on the member grid's edit mode and redraws it. GroupSettingTouchListener turns it off
 * again on the next press.
 */
package com.app.contacts.activity;

import android.view.View;

class MemberAdapterEditListener implements View.OnClickListener {
    final GroupSettingActivity.MemberAdapter adapter;

    MemberAdapterEditListener(GroupSettingActivity.MemberAdapter pAdapter) {
        adapter = pAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.isEditMode = true;
        adapter.notifyDataSetChanged();
    }
}
