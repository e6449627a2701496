/*
 * Filters the customer-service list as the search text changes. Any non-empty text goes to the
 * adapter's filter, and an empty box restores the full list sorted with ServiceNameComparator.
 */
package com.app.dpw.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.dpw.widget.ServiceNameComparator;

import java.util.Collections;

class ServiceSearchWatcher implements TextWatcher {

	final MyShopSelectCustomServiceActivity activity;

	ServiceSearchWatcher(MyShopSelectCustomServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s.length() > 0) {
			activity.adapter.getFilter().filter(s);
		} else {
			// When the text is empty, the shared list is sorted in place and handed back to the
			// adapter, which undoes the filtered view.
			activity.adapter.notifyDataSetChanged();
			Collections.sort(activity.shopkeepers, new ServiceNameComparator());
			activity.adapter.setItems(activity.shopkeepers);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
