/*
 * Switches CitySwitchActivity between search results and the full list as the search text changes.
 * Non-empty text clears isListVisible, which turns off the sticky-header logic in
 * CityScrollListener, and filters the adapter. Empty text sets the flag again, re-sorts cityList
 * with cityComparator and gives the adapter the full list. The header is hidden on every change.
 */
package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Collections;

class CitySearchWatcher implements TextWatcher{

    final CitySwitchActivity activity;

    CitySearchWatcher(CitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.titleLayout.setVisibility(View.GONE);
        if (s.length() > 0) {
            activity.isListVisible = false;
            activity.cityAdapter.getFilter().filter(s);
        } else {
            activity.isListVisible = true;
            activity.cityAdapter.notifyDataSetChanged();
            Collections.sort(activity.cityList, activity.cityComparator);
            activity.cityAdapter.setCities(activity.cityList, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
