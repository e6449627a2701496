/*
 * Keeps a ContactAdapter's checked array and the activity's selected avatars in step with each
 * row's checkbox. The row position comes from the checkbox tag, which must be an Integer index
 * into both checked and contacts. While the activity's isScrolling is set, the change is dropped
 * and neither one is updated.
 */
package com.app.contacts.activity;

import android.widget.CompoundButton;

class GroupMemberCheckListener implements CompoundButton.OnCheckedChangeListener{

    final CommuAddGroupChatActivity.ContactAdapter adapter;

    GroupMemberCheckListener(CommuAddGroupChatActivity.ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (Integer) buttonView.getTag();
        if(!adapter.activity.isScrolling) {
            // 改变数据集checked状态
            adapter.checked[position] = isChecked;
            if (isChecked) {
                adapter.activity.addSelectedAvatar(null, adapter.contacts, adapter.contacts.get(position), position);
            } else {
                adapter.activity.removeSelectedAvatar(adapter.contacts.get(position));
            }
        }
    }
}
