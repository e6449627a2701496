/*
 * Routes taps on group headers in the all-owner list to owner.ownerAdapter.setSelectedPosition,
 * passing the index of the tapped group.
 */
package com.app.dpw.shop.activity;

import android.view.View;
import android.widget.ExpandableListView;

class MemberCardAllOwnerGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerGroupClickListener(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition,
                                final long id) {
        // the adapter handles the click; the list does not expand or collapse
        owner.ownerAdapter.setSelectedPosition(groupPosition);
        // The index passed is the group's position in the adapter's current data.
        return true;
    }
}
