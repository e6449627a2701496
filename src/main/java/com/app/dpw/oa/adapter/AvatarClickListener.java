/*
 * Opens a contact detail screen for the tapped user, passing member_id as the extra. A friend
 * value of "1" leads to the friend detail activity, and any other value leads to the stranger
 * detail activity.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAPermissionUserListBean;

class AvatarClickListener implements android.view.View.OnClickListener {
    /**
     * The adapter supplies the Context used to build and start the intent.
     */
    final PermissionUserSelectAdapter adapter;
    final OAPermissionUserListBean user;

    AvatarClickListener(PermissionUserSelectAdapter adapter, OAPermissionUserListBean user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Comparing from the literal means a null friend value takes the stranger branch instead
        // of throwing.
        if ("1".equals(user.friend)) {
            Intent i = new Intent(adapter.context, RongPersonDetailActivity.class);
            i.putExtra("extra:member_id", user.member_id);
            adapter.context.startActivity(i);
        } else {
            Intent i = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            i.putExtra("extra:member_id", user.member_id);
            adapter.context.startActivity(i);
        }
    }
}
