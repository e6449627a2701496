/*
 * Applies the initial nearby response to CityCheckMoreActivity. It ends the pull-to-refresh, then
 * sets the store list and the city, classification and sort choices on their adapters, all from
 * the same NearbyIndex. Errors end the refresh and toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.NearbyIndex;
import com.app.dpw.city.request.NearbyIndexApi;
import com.app.library.utils.ToastUtils;

class NearbyIndexCallback implements NearbyIndexApi.NearbyIndexListener {
	private final CityCheckMoreActivity activity;

	NearbyIndexCallback(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NearbyIndex nearbyIndex) {
		activity.listView.onRefreshComplete();
		// 列表信息
		activity.storeAdapter.setItems(nearbyIndex.store_list);
		// 城市信息
		activity.cityAdapter.setItems(nearbyIndex.area);
		// 分类信息
		activity.classifyAdapter.setItems(nearbyIndex.store_class);
		// 排序对象
		activity.sortAdapter.setItems(nearbyIndex.order);
	}

	@Override
	public void onError(String msg, int code) {
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, msg);
	}
}
