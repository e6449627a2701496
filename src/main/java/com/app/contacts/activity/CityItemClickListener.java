/*
 * Handles taps in the city list by storing the adapter item at the tapped position in selectedCity
 * and then finishing CitySwitchActivity.
 */
package com.app.contacts.activity;

import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.bean.City;

class CityItemClickListener implements AdapterView.OnItemClickListener{

    final CitySwitchActivity activity;

    CityItemClickListener(CitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedCity = (City) activity.cityAdapter.getItem(position);
        activity.finish();
    }
}
