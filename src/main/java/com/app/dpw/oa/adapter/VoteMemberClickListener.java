/*
 * Opens a vote member's profile from a row bound with an OAVoteListBean, using the adapter's
 * context. A friend value of exactly "1" opens the friend screen and any other value, including
 * null, opens the stranger screen; member_id is passed unchanged as "extra:member_id".
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAVoteListBean;

class VoteMemberClickListener implements View.OnClickListener {
    final VoteListAdapter adapter;
    final OAVoteListBean bean;

    VoteMemberClickListener(VoteListAdapter adapter, OAVoteListBean bean) {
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
