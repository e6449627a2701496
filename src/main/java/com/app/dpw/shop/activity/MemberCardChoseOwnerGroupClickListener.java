/*
 * Routes taps on group headers in the choose-owner list to owner.ownerAdapter.setSelectedPosition,
 * passing the index of the tapped group.
 */
package com.app.dpw.shop.activity;

import android.view.View;
import android.widget.ExpandableListView;

class MemberCardChoseOwnerGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final MemberCardChoseOwnerActivity owner;

    MemberCardChoseOwnerGroupClickListener(MemberCardChoseOwnerActivity activity) {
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
