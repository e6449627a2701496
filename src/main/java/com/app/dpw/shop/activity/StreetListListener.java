/*
 * Shows a loaded street list in MyShopGetStreetListActivity. An empty result shows blank_tv and
 * hides the list; otherwise the areas go to the adapter and the list is shown. An error shows the
 * message as a toast.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.AreaList.AreaListListener;
import com.app.dpw.city.bean.Area;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 获取街道回调
 */
class StreetListListener implements AreaListListener {

	final MyShopGetStreetListActivity activity;

	StreetListListener(MyShopGetStreetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message, int errorCode) {
		ToastUtils.show(activity, message);
	}

	@Override
	public void onSuccess(List<Area> Areas) {
		// On an empty result the adapter is not cleared, so it keeps its earlier items behind the
		// hidden list.
		if (CollectionUtils.isEmpty(Areas)) {
			activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.setItems(Areas);
		}
	}

}
