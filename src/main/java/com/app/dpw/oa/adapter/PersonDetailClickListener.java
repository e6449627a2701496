/*
 * Opens a person detail screen for a meeting participant, using the friend screen when friend
 * equals 1 and the stranger screen otherwise. Both receive the member id under the key
 * extra:member_id and are started from the adapter's context.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAMeetingPartBean;

class PersonDetailClickListener implements View.OnClickListener {
    final OaMeetingPartAdapter owner;
    final OAMeetingPartBean bean;

    PersonDetailClickListener(OaMeetingPartAdapter owner, OAMeetingPartBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.friend == 1) {
            Intent intent = new Intent(owner.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", bean.member_id);
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", bean.member_id);
            owner.context.startActivity(intent);
        }
    }
}
