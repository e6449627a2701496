/*
 * Records the end minute chosen in the picker; it is shown only after the end-time dialog is
 * confirmed.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 公司营业时间监听事件。
 *
 */
class CompanyEndMinutePickListener implements PickerView.onSelectListener {
	final CompanyDetailActivity activity;

	CompanyEndMinutePickListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String text) {
		activity.endMinute = text;
	}
}
