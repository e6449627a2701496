/*
 * Stops members from selecting themselves: a click on the box of the member whose member_id equals
 * the adapter's current user id is undone with a toast and setChecked(false), which also fires the
 * box's checked-change listener.
 */
package com.app.dpw.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.library.utils.ToastUtils;

class MemberCheckClickListener implements View.OnClickListener {
    final OAAddPeopleRosterBean bean;
    final PeopleTreeAdapter owner;

    MemberCheckClickListener(PeopleTreeAdapter owner, OAAddPeopleRosterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The current user cannot select themselves
        if (!TextUtils.isEmpty(this.owner.currentUserId) && Integer.valueOf(this.owner.currentUserId).intValue() == this.bean.member_id) {
            ToastUtils.show(this.owner.context, "不能选择自己");
            ((CheckBox) v).setChecked(false);
        }
    }
}
