/*
 * Applies collection results to MyConcemArticlesFragment's list, page counter, loading flag and
 * empty view. On a refresh the held rows are replaced by the reply, otherwise the reply is
 * appended. A non-empty page advances page and clears loading, while an empty page sets loading to
 * true.
 */
package com.app.dpw.mine.fragment;

import android.view.View;

import com.app.dpw.shop.bean.CollectionItem;
import com.app.dpw.shop.request.CollectionApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ConcernArticlesCallback implements CollectionApi.CollectionCallback {
	
	final MyConcemArticlesFragment owner;

	ConcernArticlesCallback(MyConcemArticlesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCollectionsLoaded(List<CollectionItem> items) {
		owner.listView.onRefreshComplete();
		// Example: refreshing with 20 rows held clears them, so an 8-row reply leaves 8.
		if (owner.refreshing && !CollectionUtils.isEmpty(owner.items)) {
			owner.items.clear();
		} 
		if (!CollectionUtils.isEmpty(items)) {
			owner.items.addAll(items);
			owner.page++;
			owner.loading = false;
		} else {
			owner.loading = true;
		}
		// The empty layout depends on all held rows, so an empty later page keeps it hidden.
		if (CollectionUtils.isEmpty(owner.items)) {
			owner.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			owner.emptyLayout.setVisibility(View.GONE);
		}
		owner.adapter.setItems(owner.items);
	}

	@Override
	public void onFailure(String error, int code) {
		owner.listView.onRefreshComplete();
		ToastUtils.show(owner.getActivity(), error);
	}
	
}
