/*
 * Returns true for every group click. This consumes the click, so the expandable list never
 * expands or collapses a group when its header is tapped.
 */
package com.app.dpw.city.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CityShopConfirmGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CityShopConfirmActivity activity;

    CityShopConfirmGroupClickListener(CityShopConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
