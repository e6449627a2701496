package com.app.dpw.oa.adapter;

import android.view.View;

class GroupCheckClickListener3 implements View.OnClickListener {
    final DepartmentListAdapter2 adapter;
    final int groupPosition;

    GroupCheckClickListener3(DepartmentListAdapter2 adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        // A click before a listener is registered does nothing.
        if (adapter.listener != null)
            adapter.listener.onGroupClick(groupPosition);
    }
}
