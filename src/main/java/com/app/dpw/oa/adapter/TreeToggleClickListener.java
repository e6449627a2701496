/*
 * Hands a tap on a group's expand icon to SelectMemberAdapter.toggleExpand with the position
 * captured when the row was bound.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class TreeToggleClickListener implements View.OnClickListener {
    final int position;
    final SelectMemberAdapter adapter;

    TreeToggleClickListener(SelectMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.toggleExpand(position);
    }
}
