/*
 * Expands or collapses the department at the row position captured at bind time, through
 * PeopleTreeAdapter.toggleExpand, when its icon is tapped.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final PeopleTreeAdapter owner;
    final int position;

    IconClickListener(PeopleTreeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.toggleExpand(this.position);
    }
}
