/*
 * Appends each loaded page of launched approvals to the activity's list and refreshes the view. A
 * non-empty page advances pageNo, while an empty one only shows a toast. The no-data layout shows
 * only while the accumulated list is empty.
 */
package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.request.LaunchApproveListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class LaunchApproveListListener implements LaunchApproveListRequest.ApproveListListener {
    final OALaunchApproveListActivity activity;

    LaunchApproveListListener(OALaunchApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApproveListLoaded(List<OAApproveListBean> list) {
        // The refresh indicator is ended first in both callbacks so the list stops showing
        // loading.
        activity.approveListView.onRefreshComplete();
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.showToast(activity, "\u6682\u65E0\u66F4\u591A");
        } else {
            activity.approves.addAll(list);
            // Example: with pageNo at 1, a page of results moves it to 2; an empty page leaves it
            // at 1.
            activity.pageNo++;
        }
        if (CollectionUtils.isEmpty(activity.approves)) {
            activity.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
            activity.approveListView.setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
            activity.approveListView.setVisibility(View.VISIBLE);
        }
        activity.adapter.setItems(activity.approves);
    }

    @Override
    public void onError(String s, int i) {
        activity.approveListView.onRefreshComplete();
        ToastUtils.showToast(activity, s);
    }
}
