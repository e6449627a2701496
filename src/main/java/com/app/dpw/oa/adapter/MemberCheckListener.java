/*
 * Reacts to a member's checkbox changing in the people tree. The current user cannot pick
 * themselves. For any other member, the checked state is stored through AddPeopleTreeUtils and the
 * tree is redrawn. When the adapter has no current user id, the self check is skipped.
 */
package com.app.dpw.oa.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.dpw.oa.widget.tree.AddPeopleTreeUtils;
import com.app.library.utils.ToastUtils;

/**
 * 成员选择状态变化监听器
 */
class MemberCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PeopleTreeAdapter adapter;
    final OAAddPeopleRosterBean member;

    MemberCheckListener(PeopleTreeAdapter adapter, OAAddPeopleRosterBean member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!TextUtils.isEmpty(adapter.currentUserId)) {
            // currentUserId must be a decimal integer string; anything else makes Integer.valueOf
            // throw NumberFormatException.
            if (Integer.valueOf(adapter.currentUserId).intValue() == member.member_id) {
                ToastUtils.show(adapter.context, "不能选择自己");
                // Flips the button to undo the user's own change.
                buttonView.toggle();
            } else {
                // 设置选中状态
                AddPeopleTreeUtils.setChecked(member, isChecked);
                adapter.notifyDataSetChanged();
            }
        } else {
            // 设置选中状态
            AddPeopleTreeUtils.setChecked(member, isChecked);
            adapter.notifyDataSetChanged();
        }
    }

}
