/*
 * Records the start minute picked; it appears in the label only after the start-time dialog is
 * confirmed.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 公司营业时间监听事件。
 *
 */
class CompanyStartMinutePickListener implements PickerView.onSelectListener {
	final CompanyDetailActivity activity;

	CompanyStartMinutePickListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String value) {
		activity.startMinute = value;
	}
}
