/*
 * Records the end hour chosen in the picker on the activity; the label is updated only when
 * CompanyEndTimeConfirmListener runs.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 公司营业时间监听事件。
 *
 */
class CompanyEndHourPickListener implements PickerView.onSelectListener {
	final CompanyDetailActivity activity;

	CompanyEndHourPickListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String value) {
		activity.endHour = value;
	}
}
