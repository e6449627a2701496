/*
 * Opens the detail screen for a tapped group member: friends go to RongPersonDetailActivity and
 * everyone else to RongStrangerPersonDetailActivity. Both screens are given the member's id under
 * "extra:member_id".
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.view.View;

import com.app.dpw.bean.CommunicationUser;

class PeopleItemClickListener implements View.OnClickListener {
    final CommunicationMyGroupAllPeopleAcitvity.PeopleAdapter adapter;
    final CommunicationUser user;

    PeopleItemClickListener(CommunicationMyGroupAllPeopleAcitvity.PeopleAdapter adapter, CommunicationUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (user.getFriend()) {
            intent = new Intent(adapter.context, RongPersonDetailActivity.class);
        } else {
            intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
        }
        intent.putExtra("extra:member_id", user.getId());
        // Both targets get the same id extra, so only the chosen class depends on getFriend().
        adapter.activity.startActivity(intent);
    }
}
