/*
 * Relays a group checkbox tap to the adapter's DepartmentClickListener with the group position
 * bound at construction, and does nothing when no listener is registered.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class DepartmentGroupCheckClickListener implements View.OnClickListener {
    final DepartmentExpandableAdapter adapter;
    final int groupPosition;

    DepartmentGroupCheckClickListener(DepartmentExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onGroupClick(groupPosition);
    }
}
