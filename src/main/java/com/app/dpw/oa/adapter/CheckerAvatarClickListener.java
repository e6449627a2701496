/*
 * Opens a contact detail screen for an approval checker when the avatar is tapped, passing the
 * checker's member id under the extra:member_id key.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAApproveDetailsCheckerBean;

class CheckerAvatarClickListener implements View.OnClickListener {
    final ApproveResultAdapter adapter;
    final OAApproveDetailsCheckerBean checker;

    CheckerAvatarClickListener(ApproveResultAdapter adapter, OAApproveDetailsCheckerBean checker) {
        this.adapter = adapter;
        this.checker = checker;
    }

    @Override
    public void onClick(View v) {
        // Only a friend value of exactly "1" opens the friend detail screen; null or any other
        // value opens the stranger detail screen instead.
        if("1".equals(checker.friend)){
            // Both branches build and start the intent with the adapter's context field.
            Intent intent = new Intent(adapter.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", checker.member_id);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", checker.member_id);
            adapter.context.startActivity(intent);
        }
    }
}
