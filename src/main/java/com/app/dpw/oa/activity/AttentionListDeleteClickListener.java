/*
 * Opens the delete screen for the attention list with the current people list under the same extra
 * key. It uses request code 276, the same code the add-people click uses.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.view.View;

class AttentionListDeleteClickListener implements android.view.View.OnClickListener {
    final OAAttentionListActivity.AttentionPeopleAdapter listener;

    AttentionListDeleteClickListener(OAAttentionListActivity.AttentionPeopleAdapter attentionpeopleadapter) {
        listener = attentionpeopleadapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(listener.context, OADeleteAttentionListActivity.class);
        intent.putParcelableArrayListExtra("extra:log_add_people_list", listener.activity.people);
        listener.activity.startActivityForResult(intent, 276);
    }
}
