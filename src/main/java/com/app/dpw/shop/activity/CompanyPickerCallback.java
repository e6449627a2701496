/*
 * Stores each value picked in a PickerView as CompanyInitActivity's startMinute string,
 * overwriting the previous pick.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

class CompanyPickerCallback implements PickerView.onSelectListener {

    final CompanyInitActivity companyActivity;

    CompanyPickerCallback(CompanyInitActivity companyInitActivity) {
        companyActivity = companyInitActivity;
    }

    @Override
    public void onSelect(String pick) {
        companyActivity.startMinute = pick;
    }

}
