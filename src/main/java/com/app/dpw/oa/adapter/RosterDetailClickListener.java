/*
 * Opens the detail screen for the roster member captured at construction. A member_friend of "1"
 * leads to RongPersonDetailActivity and any other value to RongStrangerPersonDetailActivity. Each
 * receives member_id, converted to a String, under the "extra:member_id" key, and the Intent is
 * built and started with the owner adapter's context.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.RosterBean;

class RosterDetailClickListener implements View.OnClickListener {

    final RosterTreeAdapter owner;
    final RosterBean bean;

    RosterDetailClickListener(RosterTreeAdapter owner, RosterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if("1".equals(bean.member_friend)) {
            Intent intent = new Intent(owner.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(bean.member_id));
            owner.context.startActivity(intent);
        }else {
            Intent intent = new Intent(owner.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(bean.member_id));
            owner.context.startActivity(intent);
        }
    }

}
