/*
 * Opens the detail screen for the member whose avatar was tapped in SelectMemberAdapter, using the
 * bean captured at bind time. A member_friend of "1" chooses RongPersonDetailActivity, and
 * anything else chooses RongStrangerPersonDetailActivity. Each gets member_id as a String under
 * "extra:member_id" and is started from the adapter's context.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.RosterBean;

class SelectMemberDetailClickListener implements View.OnClickListener {

    final SelectMemberAdapter adapter;
    final RosterBean bean;

    SelectMemberDetailClickListener(SelectMemberAdapter adapter, RosterBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if("1".equals(bean.member_friend)) {
            Intent intent = new Intent(adapter.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(bean.member_id));
            adapter.context.startActivity(intent);
        }else {
            Intent intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(bean.member_id));
            adapter.context.startActivity(intent);
        }
    }

}
