/*
 * Receives the business-type list for MyShopGetBusCategActivity. A failure shows the message as a
 * toast. A loaded list either shows the blank_tv placeholder or fills the activity's adapter, and
 * the list view is toggled so that only one of the two is visible.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.request.BusinessTypeApi.BusinessTypeCallback;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 经营类目列表回调
 */
class BusinessCategoryListListener implements BusinessTypeCallback {

	final MyShopGetBusCategActivity activity;

	BusinessCategoryListListener(MyShopGetBusCategActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String message, int errorCode) {
		ToastUtils.show(activity, message);
	}

	@Override
	public void onBusinessTypesLoaded(List<BussinessType> bussinesstypes) {
		// An empty result hides the list and shows the placeholder, but the adapter is not cleared
		// and keeps its earlier items.
		if (CollectionUtils.isEmpty(bussinesstypes)) {
			activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.setItems(bussinesstypes);
		}
	}

}
