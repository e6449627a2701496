/*
 * Form list callback for the common-use management screen: both outcomes end the list's refresh
 * animation, a result with data is appended and shown, and an error shows its message.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.request.ApproveFormListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

class OAManageCommonUseCallback implements ApproveFormListRequest.ApproveFormListListener {
    final OAManageCommonUseActivity activity;
    OAManageCommonUseCallback(OAManageCommonUseActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFormListLoaded(OAApproveFormListBean response) {
		activity.listView.onRefreshComplete();
		// An empty or missing data list leaves the items and page number unchanged and only shows
		// a nothing-more toast.
		if (CollectionUtils.isEmpty(response.data)) {
			ToastUtils.show(activity, "暂无更多");
		} else {
			activity.items.addAll(response.data);
			// pageNo advances only on a non-empty result, so an empty reply never skips a page.
			activity.pageNo++;
			activity.adapter.setItems(activity.items);
		}
	}

	@Override
	public void onError(String errorMsg, int errorCode) {
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, errorMsg);
	}
}
