/*
 * Applies comment pages from ShopCommentApi to MyShopBadEvaluationFragment's shared fields: a
 * non-empty page is appended and advances pageIndex, an empty one shows the blank text or ends
 * paging, and a failure only clears loading and shows the error.
 */
package com.app.dpw.shop.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopComment;
import com.app.dpw.shop.request.ShopCommentApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class BadEvaluationCallback implements ShopCommentApi.ShopCommentCallback {
	final MyShopBadEvaluationFragment fragment;

	BadEvaluationCallback(MyShopBadEvaluationFragment myshopbadevaluationfragment) {
		super();
		fragment = myshopbadevaluationfragment;
	}

	public void onCommentsLoaded(List<MyShopComment> comments) {
		fragment.loading = false;
		fragment.listView.onRefreshComplete();
		if (!CollectionUtils.isEmpty(comments)) {
			fragment.comments.addAll(comments);
			fragment.pageIndex = fragment.pageIndex + 1;
			// Re-attaching the fragment undoes the detach made after an empty page, so scrolling
			// to the bottom loads pages again.
			fragment.listView.setOnLastItemVisibleListener(fragment);
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.findView(R.id.blank_tv).setVisibility(View.GONE);
			fragment.commentAdapter.setItems(fragment.comments);
		} else {
			if (CollectionUtils.isEmpty(fragment.comments)) {
				fragment.findView(R.id.blank_tv).setVisibility(View.VISIBLE);
			} else {
				ToastUtils.show(fragment.getActivity(), R.string.no_more);
				// With comments already shown, an empty page means the end; detaching stops
				// further page requests.
				fragment.listView.setOnLastItemVisibleListener(null);
			}
		}
		fragment.commentAdapter.setItems(fragment.comments);
	}

	public void onFailure(String error, int httpCode) {
		fragment.loading = false;
		fragment.listView.onRefreshComplete();
		ToastUtils.show(fragment.getActivity(), error);
	}
}
