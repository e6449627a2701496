/*
 * Opens the vote creator's profile when their avatar in the vote management list is tapped. It
 * opens the friend screen when friend is exactly "1" and the stranger screen for any other value,
 * including null. The member id is passed unchanged as the "extra:member_id" extra.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAVoteListBean;

class VoteManageMemberClickListener implements View.OnClickListener {
    final VoteManageAdapter adapter;
    final OAVoteListBean bean;

    VoteManageMemberClickListener(VoteManageAdapter adapter, OAVoteListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(bean.friend)) {
            Intent intentPerson = new Intent(adapter.context, RongPersonDetailActivity.class);
            intentPerson.putExtra("extra:member_id", bean.member_id);
            adapter.context.startActivity(intentPerson);
        } else {
            Intent intentStranger = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intentStranger.putExtra("extra:member_id", bean.member_id);
            adapter.context.startActivity(intentStranger);
        }
    }
}
