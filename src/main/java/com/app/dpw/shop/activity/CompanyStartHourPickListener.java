/*
 * Records the start hour picked in the picker; the label changes only when
 * CompanyStartTimeConfirmListener runs.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 公司营业时间监听事件。
 *
 */
class CompanyStartHourPickListener implements PickerView.onSelectListener {
	final CompanyDetailActivity activity;

	CompanyStartHourPickListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String text) {
		activity.startHour = text;
	}
}
