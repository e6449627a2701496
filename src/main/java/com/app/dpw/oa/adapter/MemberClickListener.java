/*
 * Opens a member's detail screen when the avatar is tapped. A friend value of "1" leads to the
 * friend detail activity, and any other value, null included, leads to the stranger detail
 * activity.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAPolicyDetailsBean;

class MemberClickListener implements android.view.View.OnClickListener {
    final PolicyMemberAdapter adapter;
    final OAPolicyDetailsBean.MemberBean member;

    MemberClickListener(PolicyMemberAdapter adapter, OAPolicyDetailsBean.MemberBean member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(member.friend)) {
            Intent i = new Intent(adapter.context, RongPersonDetailActivity.class);
            // Policy members carry their identifier in id, which is sent under the same extra key
            // that the other avatar listeners fill from member_id.
            i.putExtra("extra:member_id", member.id);
            adapter.context.startActivity(i);
        } else {
            Intent i = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            i.putExtra("extra:member_id", member.id);
            adapter.context.startActivity(i);
        }
    }
}
