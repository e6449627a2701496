/*
 * Applies collection results to MyConcemGoodsFragment. On a refresh its rows are replaced,
 * otherwise the new page is appended. A non-empty page advances page and clears noMoreData. An
 * empty page sets noMoreData, which the fragment checks before each scroll load.
 */
package com.app.dpw.mine.fragment;

import android.view.View;

import com.app.dpw.shop.bean.CollectionItem;
import com.app.dpw.shop.request.CollectionApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ConcernGoodsCallback implements CollectionApi.CollectionCallback {

	final MyConcemGoodsFragment owner;

	ConcernGoodsCallback(MyConcemGoodsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCollectionsLoaded(List<CollectionItem> items) {
		owner.listView.onRefreshComplete();
		// Example: a refresh with 20 rows held clears them, so a 10-row reply leaves 10.
		if (owner.refreshing && !CollectionUtils.isEmpty(owner.items)) {
			owner.items.clear();
		}
		if (!CollectionUtils.isEmpty(items)) {
			owner.items.addAll(items);
			owner.page++;
			owner.noMoreData = false;
		} else {
			owner.noMoreData = true;
		}
		// The empty layout depends on all held rows, so an empty later page keeps it hidden.
		if (CollectionUtils.isEmpty(owner.items)) {
			owner.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			owner.emptyLayout.setVisibility(View.GONE);
		}
		owner.goodsAdapter.setItems(owner.items);
	}

	@Override
	public void onFailure(String error, int code) {
		owner.listView.onRefreshComplete();
		ToastUtils.show(owner.getActivity(), error);
	}
	
}
