package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * Only records the end hour. The end label is set by the confirm listener.
 */
class CompanyInitFirstPickListener implements PickerView.onSelectListener {

    final CompanyInitActivity owner;

    CompanyInitFirstPickListener(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onSelect(String text) {
        owner.endHour = text;
    }
}
