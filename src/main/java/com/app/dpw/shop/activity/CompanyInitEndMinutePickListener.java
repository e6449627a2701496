/*
 * Stores each selected minute text in owner.endMinute, where CompanyInitPickerConfirmListener
 * later reads it to build the end-time label.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class CompanyInitEndMinutePickListener implements PickerView.onSelectListener {

    final CompanyInitActivity owner;

    CompanyInitEndMinutePickListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onSelect(String text) {
        owner.endMinute = text;
    }
}
