/*
 * Opens the profile screen for the member behind a tapped avatar. It chooses the friend detail
 * screen when friend is "1" and the stranger detail screen for any other value, null included.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAMemberListBean;

class MemberChooseClickListener implements View.OnClickListener {
    final MemberChooseAdapter owner;
    final OAMemberListBean bean;

    MemberChooseClickListener(MemberChooseAdapter owner, OAMemberListBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(bean.friend)) {
            Intent intent = new Intent(owner.context, RongPersonDetailActivity.class);
            // The member id is passed as is under the extra:member_id key, and the adapter's
            // context starts the screen.
            intent.putExtra("extra:member_id", bean.id);
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", bean.id);
            owner.context.startActivity(intent);
        }
    }
}
