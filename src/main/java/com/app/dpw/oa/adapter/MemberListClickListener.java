/*
 * Opens the detail screen for the member behind a tapped avatar in the member list. It chooses the
 * friend screen when friend is "1" and the stranger screen for any other value, including null.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAMemberListBean;

class MemberListClickListener implements View.OnClickListener{
    final MemberListAdapter owner;
    final OAMemberListBean bean;

    MemberListClickListener(MemberListAdapter owner, OAMemberListBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(bean.friend)) {
            Intent intent = new Intent(owner.context, RongPersonDetailActivity.class);
            // The id is converted with String.valueOf, so the extra:member_id value is always a
            // String, whatever the type of bean.id.
            intent.putExtra("extra:member_id", String.valueOf(bean.id));
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(bean.id));
            owner.context.startActivity(intent);
        }

    }
}
