/*
 * Item click handler for the choose-owner screen whose onItemClick has an empty body, so taps on
 * list items cause no action here.
 */
package com.app.dpw.shop.activity;

import android.view.View;
import android.widget.AdapterView;

class MemberCardChoseOwnerItemClickListener implements AdapterView.OnItemClickListener {

    final MemberCardChoseOwnerActivity owner;

    MemberCardChoseOwnerItemClickListener(MemberCardChoseOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
