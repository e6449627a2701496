/*
 * Stores the value chosen in the picker as CompanyInitActivity's start hour; nothing is shown
 * until other code reads it.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.PickerView;

/**
 * 选择器监听事件。
 *
 */
class CompanyInitPickListener implements PickerView.onSelectListener {
	final CompanyInitActivity activity;

	CompanyInitPickListener(CompanyInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String value) {
		activity.startHour = value;

	}
}
