/*
 * Handles each load-more page of stores for CityCheckMoreActivity. Errors stop the refresh
 * indicator and toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.NearbyIndex;
import com.app.dpw.city.request.NearbyStoreApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

/**
 * Load-more for stores. A non-empty page is appended to storeList and advances pageIndex.
 */
class NearbyStoreLoadMoreCallback implements NearbyStoreApi.NearbyStoreListener {
	private final CityCheckMoreActivity activity;

	NearbyStoreLoadMoreCallback(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NearbyIndex nearbyIndex) {
		// This runs before the empty check, so the indicator stops on both outcomes.
		activity.listView.onRefreshComplete();
		if (!CollectionUtils.isEmpty(nearbyIndex.store_list)) {
			activity.pageIndex++;
			activity.storeList.addAll(nearbyIndex.store_list);
		} else {
			// An empty page leaves pageIndex and storeList unchanged.
			ToastUtils.show(activity, "暂无更多");
		}
		// The whole accumulated storeList is passed each time. For example, after pages of 10 and
		// 5 items the adapter gets all 15.
		activity.storeAdapter.setItems(activity.storeList);
	}

	@Override
	public void onError(String msg, int code) {
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, msg);
	}
}
