/*
 * Forwards a tap on a group checkbox to the expandable adapter's listener, together with that
 * group's index, and does nothing when no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * 组复选框点击事件监听器
 */
class GroupCheckClickListener implements View.OnClickListener {

    final MemberExpandableAdapter adapter;
    final int groupIndex;

    GroupCheckClickListener(MemberExpandableAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives the tap.
        if (adapter.listener != null) {
            adapter.listener.onGroupCheck(groupIndex);
        }
    }

}
