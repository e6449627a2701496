/*
 * Opens the detail screen of a member picked in the people tree. It chooses the friend screen when
 * the member is marked as a friend and the stranger screen otherwise.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAAddPeopleRosterBean;

/**
 * 人员选择成员模式Item单击监听器
 */
class PersonClickListener implements View.OnClickListener {

    final PeopleTreeAdapter adapter;
    final OAAddPeopleRosterBean member;

    PersonClickListener(PeopleTreeAdapter adapter, OAAddPeopleRosterBean member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "1" marks a friend; null or any other value leads to the stranger
        // screen.
        if ("1".equals(member.friend)) {
            Intent intent = new Intent(adapter.context, RongPersonDetailActivity.class);
            // The numeric member id is converted to a String, so in both branches the extra is a
            // String.
            intent.putExtra("extra:member_id", String.valueOf(member.member_id));
            adapter.context.startActivity(intent);
        } else {
            // 不是好友
            Intent intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(member.member_id));
            adapter.context.startActivity(intent);
        }
    }

}
