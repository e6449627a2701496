/*
 * Expands or collapses the roster node at the row position captured when the row was bound, by
 * calling the adapter's toggleItem.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class RosterExpandClickListener implements View.OnClickListener {
    final RosterTreeAdapter adapter;
    final int position;

    RosterExpandClickListener(RosterTreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleItem(position);
    }
}
