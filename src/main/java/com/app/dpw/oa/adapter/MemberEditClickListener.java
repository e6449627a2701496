/*
 * Reports an edit tap on one member row by calling the adapter listener's onEdit with the row
 * position captured at bind time; does nothing while no listener is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class MemberEditClickListener implements View.OnClickListener {
    final OaMemberListAdapter owner;
    final int position;

    MemberEditClickListener(OaMemberListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onEdit(position);
        }
    }
}
