/*
 * Opens a person's detail screen when an avatar in the log-by-person list is tapped, picking one
 * of two activities by the bean's friend flag. LogIndexAdapter creates a new instance on every
 * bind, so the captured bean is the one that row currently shows.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OALogIndexBean;

class LogAvatarClickListener implements View.OnClickListener {
    final LogIndexAdapter adapter;
    final OALogIndexBean bean;

    LogAvatarClickListener(LogIndexAdapter adapter, OALogIndexBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "1" counts as a friend; null or any other value opens the stranger
        // screen, and both get member_id converted to a String.
        if ("1".equals(bean.friend)) {
            Intent intentPerson = new Intent(adapter.context, RongPersonDetailActivity.class);
            intentPerson.putExtra("extra:member_id", String.valueOf(bean.member_id));
            adapter.context.startActivity(intentPerson);
        } else {
            Intent intentStranger = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intentStranger.putExtra("extra:member_id", String.valueOf(bean.member_id));
            adapter.context.startActivity(intentStranger);
        }
    }
}
