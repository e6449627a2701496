/*
 * Opens the screen for adding people to the attention list, passing the current people list and
 * the member flag. It starts that screen for a result with request code 276, so the activity
 * receives the outcome in onActivityResult.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.view.View;

class AttentionListAddPeopleClickListener implements android.view.View.OnClickListener {
    final OAAttentionListActivity.AttentionPeopleAdapter listener;

    AttentionListAddPeopleClickListener(OAAttentionListActivity.AttentionPeopleAdapter attentionpeopleadapter) {
        listener = attentionpeopleadapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(listener.context, OALogAttentionAddPeopleActivity.class);
        intent.putParcelableArrayListExtra("extra:log_add_people_list", listener.activity.people);
        intent.putExtra("extra:is_member", listener.activity.isMember);
        listener.activity.startActivityForResult(intent, 276);
    }
}
