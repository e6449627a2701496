/*
 * Copies the checkbox's checked state into the activity's isDefault flag on every change, so the
 * flag always holds the last toggle.
 */
package com.app.dpw.city.activity;

import android.widget.CompoundButton;

class AddAddressCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CityAddNewAddressActivity activity;

    AddAddressCheckedListener(CityAddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isDefault = isChecked;
    }

}
