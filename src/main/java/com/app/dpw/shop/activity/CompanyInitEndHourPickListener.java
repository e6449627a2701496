/*
 * Stores each selected hour text in owner.endHour, where CompanyInitPickerConfirmListener later
 * reads it to build the end-time label.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class CompanyInitEndHourPickListener implements PickerView.onSelectListener {

    final CompanyInitActivity owner;

    CompanyInitEndHourPickListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onSelect(String text) {
        owner.endHour = text;
    }
}
