/*
 * Opens a person's detail page from the attention list. When the bean's friend field is "1" the
 * friend detail screen opens, otherwise the stranger detail screen; both receive the member id as
 * a string.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OALogIndexBean;

class AttentionListPersonClickListener implements android.view.View.OnClickListener {
    final OALogIndexBean bean;
    final OAAttentionListActivity.AttentionPeopleAdapter listener;

    AttentionListPersonClickListener(OAAttentionListActivity.AttentionPeopleAdapter attentionpeopleadapter, OALogIndexBean oalogindexbean) {
        listener = attentionpeopleadapter;
        bean = oalogindexbean;
    }

    @Override
    public void onClick(View view) {
        // Calling equals on the literal means a null friend value picks the stranger page rather
        // than throwing.
        if ("1".equals(bean.friend)) {
            Intent intent = new Intent(listener.context, RongPersonDetailActivity.class);
            // String.valueOf puts the id in as text whatever its type; both branches use the same
            // extra key.
            intent.putExtra("extra:member_id", String.valueOf(bean.member_id));
            listener.context.startActivity(intent);
        } else {
            Intent intent = new Intent(listener.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", String.valueOf(bean.member_id));
            listener.context.startActivity(intent);
        }
    }
}
