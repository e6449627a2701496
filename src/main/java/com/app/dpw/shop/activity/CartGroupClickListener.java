/*
 * Returning true consumes every group click, so the expandable list never expands or collapses a
 * group when its header is tapped.
 */
package com.app.dpw.shop.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CartGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final CartActivity cartActivity;

    CartGroupClickListener(CartActivity cartActivity) {
        this.cartActivity = cartActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
